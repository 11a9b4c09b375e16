/*
 * Contract for an analytics event: a name plus a parameter map.
 */
package kz.torvelin.fitjournal.common.analytics.domain.model

import kz.torvelin.fitjournal.common.utils.Keep

@Keep
interface AnalyticsEvent {
    val name: String
    val params: Map<String, Any>
}
