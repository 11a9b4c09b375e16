// Stand-in for the reCAPTCHA Enterprise SDK's action (com.google.android.recaptcha.RecaptchaAction).
package com.google.android.recaptcha

data class RecaptchaAction(val action: String)
