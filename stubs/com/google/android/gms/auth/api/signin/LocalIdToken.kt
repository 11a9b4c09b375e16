// Stands in for Google's ID tokens (JWTs signed by Google): here an unsigned token that names a device account.
package com.google.android.gms.auth.api.signin

import android.util.Base64
import org.json.JSONException
import org.json.JSONObject

object LocalIdToken {
    class Claims(val id: String, val email: String?, val displayName: String?)

    private const val FLAGS = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP

    fun write(id: String, email: String?, displayName: String?): String {
        val header = JSONObject().put("alg", "none").put("typ", "JWT")
        val payload = JSONObject().put("sub", id).put("email", email).put("name", displayName)
        return encode(header) + "." + encode(payload) + "."
    }

    /** The token's claims, or null when it is not a token with a subject. */
    fun read(token: String): Claims? {
        val parts = token.split('.')
        if (parts.size != 3) return null
        return try {
            val payload = JSONObject(String(Base64.decode(parts[1], FLAGS), Charsets.UTF_8))
            val id = payload.optString("sub").takeIf { it.isNotEmpty() } ?: return null
            Claims(id, payload.optString("email").ifEmpty { null }, payload.optString("name").ifEmpty { null })
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: JSONException) {
            null
        }
    }

    private fun encode(json: JSONObject) = Base64.encodeToString(json.toString().toByteArray(Charsets.UTF_8), FLAGS)
}
