package json.adapter;

import java.lang.reflect.Type;

/**
 * Converts one value, declared as the given type, into a JSON tree element.
 */
public interface JsonSerializer {
    JsonElement serialize(Object obj, Type type, JsonSerializationContext context);
}
