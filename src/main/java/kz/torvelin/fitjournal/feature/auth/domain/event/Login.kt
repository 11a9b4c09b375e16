/*
 * Login analytics event that records the sign-in method as a string.
 */
package kz.torvelin.fitjournal.feature.auth.domain.event

import kz.torvelin.fitjournal.common.analytics.domain.model.SimpleAnalyticsEvent
import kz.torvelin.fitjournal.common.utils.Keep

@Keep
class Login(
    val method: String,
) : SimpleAnalyticsEvent()
