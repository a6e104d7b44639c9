// Stand-in for a Firebase protocol-buffer encoder (Firebase can't be had here): it writes the
// record's text form in UTF-8.
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class n81 {
    public final void h(Object record, OutputStream output) throws IOException {
        output.write(String.valueOf(record).getBytes(StandardCharsets.UTF_8));
    }
}
