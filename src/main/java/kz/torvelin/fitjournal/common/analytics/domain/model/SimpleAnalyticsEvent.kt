/*
 * Derives an event's name from the runtime class name in snake case. Its params come from
 * reflection over fields declared on that concrete class only, skipping nulls and names containing
 * '$', and each read rebuilds the map.
 */
package kz.torvelin.fitjournal.common.analytics.domain.model

import kz.torvelin.fitjournal.common.utils.Keep
import strings.toSnakeCase

@Keep
abstract class SimpleAnalyticsEvent: AnalyticsEvent {
    override val name get() = javaClass.simpleName.toSnakeCase()
    override val params: Map<String, Any> get() = LinkedHashMap<String, Any>().apply {
        this@SimpleAnalyticsEvent.javaClass.declaredFields.forEach {
            it.isAccessible = true
            if(it.get(this@SimpleAnalyticsEvent) != null && !it.name.contains("$")) {
                put(it.name.toSnakeCase(), it.get(this@SimpleAnalyticsEvent) as Any)
            }
        }
    }
}
