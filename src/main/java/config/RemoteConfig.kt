package config

import M8.d_2
import N8.l
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.json.JSONException

private const val PhotoUploadLimit = "photo_upload_limit"

class RemoteConfig(
    val services: d_2,
) {

    val moshi: Moshi = Moshi.Builder().build()

    fun loadStringList(key: String): List<String> {
        val raw = services.d(key)
        val type = Types.newParameterizedType(
            List::class.java,
            String::class.java
        )
        val adapter = moshi.adapter<List<String>>(type)
        // A JSON null literal gives an empty list here instead of null.
        return adapter.fromJson(raw).orEmpty()
    }

    fun getPhotoUploadLimit(): Long {
        val store = services.h
        val activated = store.c
        // An activated value wins over the default. If the key is absent or not a long, the
        // JSONException is swallowed and the default store is tried next.
        val activatedLimit = activated.c()?.let { container ->
            try {
                container.b.getLong(PhotoUploadLimit)
            } catch (e: JSONException) {
                null
            }
        }
        if (activatedLimit != null) {
            // Only a hit in the activated store is passed to store.a; a default hit is returned
            // without it.
            store.a(PhotoUploadLimit, activated.c())
            return activatedLimit
        }
        val defaultLimit = store.d.c()?.let { container ->
            try {
                container.b.getLong(PhotoUploadLimit)
            } catch (e: JSONException) {
                null
            }
        }
        if (defaultLimit != null) {
            return defaultLimit
        }
        l.d(PhotoUploadLimit, "Long")
        // Neither store had a long for the key, so l.d is called and 0 is returned.
        return 0L
    }

    fun readBooleanSetting(key: String): Boolean {
        val store = services.h
        val activated = store.c
        val activatedValue = l.c(activated, key)
        if (activatedValue != null) {
            // An activated value matching neither pattern falls through to the default store
            // instead of returning.
            if (l.e.matcher(activatedValue).matches()) {
                store.a(key, activated.c())
                return true
            }
            if (l.f.matcher(activatedValue).matches()) {
                store.a(key, activated.c())
                return false
            }
        }
        val defaultValue = l.c(store.d, key)
        if (defaultValue != null) {
            if (l.e.matcher(defaultValue).matches()) {
                return true
            }
            if (l.f.matcher(defaultValue).matches()) {
                return false
            }
        }
        l.d(key, "Boolean")
        // Returns false when no store holds a value matching either pattern.
        return false
    }
}
