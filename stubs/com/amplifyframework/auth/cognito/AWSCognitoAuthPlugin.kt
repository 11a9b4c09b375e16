// Stands in for aws-auth-cognito's AWSCognitoAuthPlugin: there is no user pool on this machine, so nobody is signed in
// through it and every request answers signed out (the app signs in with its own account service).
package com.amplifyframework.auth.cognito

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.auth.AuthDevice
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthPlugin
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUser
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.exceptions.SignedOutException
import com.amplifyframework.auth.options.AuthConfirmResetPasswordOptions
import com.amplifyframework.auth.options.AuthConfirmSignInOptions
import com.amplifyframework.auth.options.AuthConfirmSignUpOptions
import com.amplifyframework.auth.options.AuthFetchSessionOptions
import com.amplifyframework.auth.options.AuthResendSignUpCodeOptions
import com.amplifyframework.auth.options.AuthResendUserAttributeConfirmationCodeOptions
import com.amplifyframework.auth.options.AuthResetPasswordOptions
import com.amplifyframework.auth.options.AuthSignInOptions
import com.amplifyframework.auth.options.AuthSignOutOptions
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.options.AuthUpdateUserAttributeOptions
import com.amplifyframework.auth.options.AuthUpdateUserAttributesOptions
import com.amplifyframework.auth.options.AuthWebUISignInOptions
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignOutResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.AuthUpdateAttributeResult
import com.amplifyframework.core.Action
import com.amplifyframework.core.Consumer
import org.json.JSONObject

class AWSCognitoAuthPlugin : AuthPlugin<Void?>() {
    override fun getPluginKey() = "awsCognitoAuthPlugin"
    /**
     * The configuration is ignored, whereas the real plugin reads its user pool settings from it.
     */
    override fun configure(pluginConfiguration: JSONObject?, context: Context) {}
    override fun getEscapeHatch(): Void? = null
    override fun getVersion() = "local"

    /**
     * Sign-up, sign-in, device, password and attribute calls all end here with a signed-out error
     * and never call onSuccess, whereas the real plugin sends them to Cognito.
     */
    private fun signedOut(onError: Consumer<AuthException>) = onError.accept(SignedOutException())

    override fun signUp(username: String, password: String, options: AuthSignUpOptions, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun confirmSignUp(username: String, confirmationCode: String, options: AuthConfirmSignUpOptions, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun confirmSignUp(username: String, confirmationCode: String, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun resendSignUpCode(username: String, options: AuthResendSignUpCodeOptions, onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun resendSignUpCode(username: String, onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun signIn(username: String?, password: String?, options: AuthSignInOptions, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun signIn(username: String?, password: String?, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun confirmSignIn(challengeResponse: String, options: AuthConfirmSignInOptions, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun confirmSignIn(challengeResponse: String, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun signInWithSocialWebUI(provider: AuthProvider, callingActivity: Activity, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun signInWithSocialWebUI(provider: AuthProvider, callingActivity: Activity, options: AuthWebUISignInOptions, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun signInWithWebUI(callingActivity: Activity, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun signInWithWebUI(callingActivity: Activity, options: AuthWebUISignInOptions, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = signedOut(onError)
    /**
     * The intent is ignored, whereas the real plugin completes a hosted UI sign-in from it.
     */
    override fun handleWebUISignInResponse(intent: Intent?) {}
    /**
     * Always reports a signed-out session and never an error, whereas the real plugin returns the
     * session and its tokens for a signed-in user.
     */
    override fun fetchAuthSession(onSuccess: Consumer<AuthSession>, onError: Consumer<AuthException>) = onSuccess.accept(AuthSession(false))
    override fun fetchAuthSession(options: AuthFetchSessionOptions, onSuccess: Consumer<AuthSession>, onError: Consumer<AuthException>) = onSuccess.accept(AuthSession(false))
    override fun rememberDevice(onSuccess: Action, onError: Consumer<AuthException>) = signedOut(onError)
    override fun forgetDevice(onSuccess: Action, onError: Consumer<AuthException>) = signedOut(onError)
    override fun forgetDevice(device: AuthDevice, onSuccess: Action, onError: Consumer<AuthException>) = signedOut(onError)
    override fun fetchDevices(onSuccess: Consumer<List<AuthDevice>>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun resetPassword(username: String, options: AuthResetPasswordOptions, onSuccess: Consumer<AuthResetPasswordResult>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun resetPassword(username: String, onSuccess: Consumer<AuthResetPasswordResult>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun confirmResetPassword(username: String, newPassword: String, confirmationCode: String, options: AuthConfirmResetPasswordOptions, onSuccess: Action, onError: Consumer<AuthException>) = signedOut(onError)
    override fun confirmResetPassword(username: String, newPassword: String, confirmationCode: String, onSuccess: Action, onError: Consumer<AuthException>) = signedOut(onError)
    override fun updatePassword(oldPassword: String, newPassword: String, onSuccess: Action, onError: Consumer<AuthException>) = signedOut(onError)
    override fun fetchUserAttributes(onSuccess: Consumer<List<AuthUserAttribute>>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun updateUserAttribute(attribute: AuthUserAttribute, options: AuthUpdateUserAttributeOptions, onSuccess: Consumer<AuthUpdateAttributeResult>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun updateUserAttribute(attribute: AuthUserAttribute, onSuccess: Consumer<AuthUpdateAttributeResult>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun updateUserAttributes(attributes: List<AuthUserAttribute>, options: AuthUpdateUserAttributesOptions, onSuccess: Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun updateUserAttributes(attributes: List<AuthUserAttribute>, onSuccess: Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun resendUserAttributeConfirmationCode(attributeKey: AuthUserAttributeKey, options: AuthResendUserAttributeConfirmationCodeOptions, onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun resendUserAttributeConfirmationCode(attributeKey: AuthUserAttributeKey, onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>) = signedOut(onError)
    override fun confirmUserAttribute(attributeKey: AuthUserAttributeKey, confirmationCode: String, onSuccess: Action, onError: Consumer<AuthException>) = signedOut(onError)
    /**
     * Never finds a user, because sign-in never succeeds here.
     */
    override fun getCurrentUser(onSuccess: Consumer<AuthUser>, onError: Consumer<AuthException>) = signedOut(onError)
    /**
     * Completes at once with a plain result because no tokens are held, whereas the real plugin
     * clears its stored tokens.
     */
    override fun signOut(onComplete: Consumer<AuthSignOutResult>) = onComplete.accept(AuthSignOutResult())
    override fun signOut(options: AuthSignOutOptions, onComplete: Consumer<AuthSignOutResult>) = onComplete.accept(AuthSignOutResult())
    /**
     * Cannot delete anyone, unlike the real plugin, which removes the signed-in user from the
     * pool.
     */
    override fun deleteUser(onSuccess: Action, onError: Consumer<AuthException>) = signedOut(onError)
}
