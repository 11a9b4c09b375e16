// Stand-in for gson's null-safe TypeAdapter wrapper (a private nested class there), under the project's adapter name (json.adapter.*).
package json.adapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Wraps an adapter so that a JSON null reads as null and a null value writes as JSON null; every
 * other value goes to the wrapped adapter. kind is the variant its caller asks for.
 */
final class NullSafeTypeAdapter extends JsonTypeAdapter {
    private final JsonTypeAdapter delegate;
    final int kind;

    NullSafeTypeAdapter(JsonTypeAdapter delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return delegate.read(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            delegate.write(writer, value);
        }
    }
}
