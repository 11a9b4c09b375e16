package json.adapter;

import jsonstream.JsonReader;

/**
 * Reads the next JSON value from the reader and returns it as a Number.
 */
public interface NumberReader {
    Number readNumber(JsonReader reader);
}
