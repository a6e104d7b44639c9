/*
 * Strips the last extension from a file's name: "song.mp3" gives "song", "a.tar.gz" gives "a.tar",
 * and a name without a dot comes back whole.
 */
package app.files;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;

import java.io.File;

import kotlin.text.StringsKt;

public abstract class FileNameUtils extends ff1 {

	public static String getNameWithoutExtension(File file) {
		dg1.q(file, "<this>");
		String name = file.getName();
		dg1.p(name, "getName(...)");
		return StringsKt.substringBeforeLast(name, ".", name);
	}
}
