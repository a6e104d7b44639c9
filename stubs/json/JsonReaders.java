// Stand-in for a part of Firebase Crashlytics (can't be had here): its JSON report reading and writing.
// Reports are written with Gson; any JSON value reads as a String, Number, Boolean, List or Map.
package json;

import android.util.JsonReader;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.json.JsonValueReader;

public final class JsonReaders {
    public static final Encoder ENCODER = new Encoder();

    private JsonReaders() {
    }

    public static List readList(JsonReader reader, JsonValueReader elementReader) throws IOException {
        List list = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(elementReader.readValue(reader));
        }
        reader.endArray();
        return list;
    }

    public static Object readAny(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_ARRAY: {
                List list = new ArrayList();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(readAny(reader));
                }
                reader.endArray();
                return list;
            }
            case BEGIN_OBJECT: {
                Map map = new LinkedHashMap();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), readAny(reader));
                }
                reader.endObject();
                return map;
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                return Double.parseDouble(reader.nextString());
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }

    public static final class Encoder {
        public final String encode(Object report) {
            return new Gson().toJson(report);
        }
    }
}
