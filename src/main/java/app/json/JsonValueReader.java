/*
 * Reads one value from an Android JsonReader, passing on its IOException.
 */
package app.json;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonValueReader {

	Object readValue(JsonReader reader)
			throws IOException;
}
