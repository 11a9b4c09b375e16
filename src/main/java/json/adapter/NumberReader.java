/*
 * Strategy for reading one JSON number from a streaming reader.
 */
package json.adapter;

import com.google.gson.stream.JsonReader;

public interface NumberReader {
    Number readNumber(JsonReader reader);
}
