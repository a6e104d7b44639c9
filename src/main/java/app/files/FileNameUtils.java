package app.files;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;

import java.io.File;

import pd.i_2;

public abstract class FileNameUtils extends ff1 {

	public static String getNameWithoutExtension(File file) {
		dg1.q(file, "<this>");
		// getName keeps only the last path element, without parent directories.
		String name = file.getName();
		dg1.p(name, "getName(...)");
		return i_2.R0(name, "");
	}
}
