/*
 * An immutable value pairing a session id and timestamp with extra string key-value pairs.
 */
package app.events

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, String>
)
