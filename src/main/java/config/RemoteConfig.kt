package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

private const val PhotoUploadLimit = "photo_upload_limit"

class RemoteConfig(
    val services: FirebaseRemoteConfig,
) {

    val moshi: Moshi = Moshi.Builder().build()

    fun loadStringList(key: String): List<String> {
        val raw = services.getString(key)
        val type = Types.newParameterizedType(
            List::class.java,
            String::class.java
        )
        val adapter = moshi.adapter<List<String>>(type)
        // A JSON null literal gives an empty list here instead of null.
        return adapter.fromJson(raw).orEmpty()
    }

    fun getPhotoUploadLimit(): Long {
        // An activated value wins over the default; 0 when neither holds a long for the key.
        return services.getLong(PhotoUploadLimit)
    }

    fun readBooleanSetting(key: String): Boolean {
        // Returns false when no value for the key reads as a boolean.
        return services.getBoolean(key)
    }
}
