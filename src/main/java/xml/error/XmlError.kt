/*
 * Holds the request id, code and message of an XML error, each possibly null.
 */
package xml.error

data class XmlError(
    val requestId: String?,
    val code: String?,
    val message: String?,
)
