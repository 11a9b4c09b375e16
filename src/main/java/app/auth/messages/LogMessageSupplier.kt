package app.auth.messages

import backoff.ExponentialBackoff
import backoff.RetryDecorator
import credentials.EnvCredentialVars
import environment.AndroidDetector
import zoom.Vector3f
import platform.SystemPropertyReader
import retry.RetryPolicy

/**
 * Returns the log message or value selected by [messageIndex].
 */
class LogMessageSupplier(val messageIndex: Int) : () -> Any? {
    /**
     * Any index not matched below, including negative ones, falls through to the final
     * web-identity message, so an out-of-range index never throws. Every call evaluates its branch
     * anew.
     */
    override fun invoke(): Any? = when (messageIndex) {
        0 -> "Error while parsing \"Date\" header from service response"
        // Index 18 returns null and index 2 returns Unit rather than a message.
        1 -> "service did not return \"Date\" header, skipping skew calculation"
        2 -> Unit
        3 -> "cancelling in-flight call"
        4 -> "refreshing IMDS token"
        5 -> "request cancelled"
        6 -> {
            // The map is mutable so the Android entries can be added after creation.
            val info = mutableMapOf(
                "javaVersion" to SystemPropertyReader.read("java.version"),
                "jvmName" to SystemPropertyReader.read("java.vm.name"),
                "jvmVersion" to SystemPropertyReader.read("java.vm.version")
            )
            // On Android the platform version is read reflectively from Build.VERSION
            if (AndroidDetector.androidCheck.value) {
                // The "\$" escape yields the nested-class binary name that reflection needs. This
                // only runs when the Android check passes, because the class would not be found
                // elsewhere.
                val versionClass = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = versionClass.getDeclaredField("SDK_INT")
                val releaseField = versionClass.getDeclaredField("RELEASE")
                // Static fields are read with a null receiver. SDK_INT is an int, so it is stored
                // as text like the other entries.
                info["androidApiVersion"] = sdkIntField.getInt(null).toString()
                info["androidRelease"] = releaseField.get(null) as String
            }
            info
        }
        7 -> "no checksum algorithm specified, skipping flexible checksums processing"
        8 -> "User supplied a checksum, skipping asynchronous calculation"
        9 -> "Calculating checksum asynchronously"
        10 -> "User requested checksum validation, but the response headers did not contain any valid checksums"
        11 -> "request failed with non-retryable error"
        12 -> "operation started"
        13 -> "operation completed successfully"
        14 -> "operation failed"
        15 -> RetryPolicy(null, 3)
        16 -> RetryDecorator(ExponentialBackoff())
        17 -> Vector3f(1.0f, 0.0f, 0.0f)
        18 -> null
        19 -> "retrieving container credentials"
        20 -> "failed to obtain credentials from container metadata service"
        21 -> "Attempting to load credentials from env vars ${EnvCredentialVars.keyIdVariable}/${EnvCredentialVars.secretVariable}/${EnvCredentialVars.tokenVariable}"
        22 -> "Attempting credential expiration extension due to a credential service availability issue. A refresh of these credentials will be attempted again in 15 minutes."
        23 -> "Received 404 from IMDS when loading profile information. Hint: This instance may not have an IAM role associated."
        24 -> "Attempting to load token from file using legacy format"
        25 -> "token refresh failed"
        26 -> "retrieving assumed credentials"
        27 -> "sts refused to grant assumed role credentials"
        28 -> "retrieving assumed credentials via web identity"
        else -> "sts refused to grant assumed role credentials from web identity"
    }
}
