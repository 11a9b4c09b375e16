// Stands in for Firebase Remote Config's settings (com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        /**
         * This stub starts at 0 seconds, while Firebase Remote Config's builder starts at 43200
         * seconds (12 hours).
         */
        private var minimumFetchIntervalInSeconds = 0L

        fun setMinimumFetchIntervalInSeconds(duration: Long) = apply { minimumFetchIntervalInSeconds = duration }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
