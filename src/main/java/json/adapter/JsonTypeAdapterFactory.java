/*
 * Produces a type adapter for a requested type, given the Gson instance.
 */
package json.adapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public interface JsonTypeAdapterFactory {
    JsonTypeAdapter create(Gson gson, TypeToken type);
}
