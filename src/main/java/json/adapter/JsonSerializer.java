/*
 * Contract for turning a value of a given type into a Gson JsonElement, with a context for nested
 * values.
 */
package json.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

public interface JsonSerializer {
    JsonElement serialize(Object obj, Type type, JsonSerializationContext context);
}
