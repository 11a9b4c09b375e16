// Stand-in for Firebase Auth's GenericIdpActivity (firebase-auth is not served): the activity a provider sign-in link is opened from.
package com.google.firebase.auth.internal

import android.app.Activity

open class GenericIdpActivity : Activity()
