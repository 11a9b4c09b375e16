/*
 * Registers Cognito auth, S3 storage and API plugins with Amplify and then configures it from the
 * context. androidx.startup runs it after the dependency graph and WorkManager initializers.
 */
package kz.torvelin.fitjournal.core.startup

import androidx.startup.Initializer
import android.content.Context
import com.amplifyframework.AmplifyException
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.s3.AWSS3StoragePlugin

class AmplifyInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        try {
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.addPlugin(AWSS3StoragePlugin())
            Amplify.addPlugin(AWSApiPlugin())
            // Plugins are added first so that configure sets them up. A configuration error is
            // only printed, and startup continues without Amplify configured.
            Amplify.configure(context)
        } catch (error: AmplifyException) {
            error.printStackTrace()
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(DependencyGraphInitializer::class.java, WorkManagerInitializer::class.java)
    }
}
