/*
 * A parameterless analytics event, one shared object reporting the home page.
 */
package kz.torvelin.fitjournal.home.domain.event

import kz.torvelin.fitjournal.common.analytics.domain.model.SimpleAnalyticsEvent
import kz.torvelin.fitjournal.common.utils.Keep

@Keep
object HomePage : SimpleAnalyticsEvent()
