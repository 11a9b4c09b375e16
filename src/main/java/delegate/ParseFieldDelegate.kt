package delegate

import com.parse.ParseObject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A ParseObject field under the property's own name; assigning null removes the field.
 */
class ParseFieldDelegate<T> : ReadWriteProperty<ParseObject, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: ParseObject, property: KProperty<*>): T = thisRef.get(property.name) as T

    override fun setValue(thisRef: ParseObject, property: KProperty<*>, value: T) {
        if (value == null) thisRef.remove(property.name) else thisRef.put(property.name, value)
    }
}
