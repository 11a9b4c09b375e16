/*
 * Base for converting values to and from JSON, where subclasses supply only read and write against
 * Gson's streaming reader and writer. The other methods adapt those two to strings, Readers,
 * Writers and in-memory JsonElement trees by wrapping the source or target in the matching reader
 * or writer. Tree conversions rethrow IOException as JsonIOException and string output turns it
 * into AssertionError. The Reader, Writer and string-input forms let it propagate.
 */
package json.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.internal.bind.JsonTreeWriter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

public abstract class JsonTypeAdapter {
    public abstract Object read(JsonReader reader) throws IOException;

    public abstract void write(JsonWriter writer, Object value) throws IOException;

    public final JsonTypeAdapter nullSafe() {
        return new NullSafeTypeAdapter(this, 2);
    }

    public final Object fromJsonTree(JsonElement jsonTree) {
        try {
            JsonTreeReader jsonTreeReader = new JsonTreeReader(jsonTree);
            return read(jsonTreeReader);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public final JsonElement toJsonTree(Object value) {
        try {
            JsonTreeWriter jsonTreeWriter = new JsonTreeWriter();
            write(jsonTreeWriter, value);
            return jsonTreeWriter.get();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public final Object fromJson(String json) throws IOException {
        return fromJson(new StringReader(json));
    }

    public final String toJson(Object value) {
        StringWriter stringWriter = new StringWriter();
        try {
            toJson(stringWriter, value);
            return stringWriter.toString();
        } catch (IOException e) {
            // Writing into a StringWriter is not expected to fail, so an IOException here is
            // treated as impossible.
            throw new AssertionError(e);
        }
    }

    public final Object fromJson(Reader in) throws IOException {
        return read(new JsonReader(in));
    }

    public final void toJson(Writer out, Object value) throws IOException {
        write(new JsonWriter(out), value);
    }
}
