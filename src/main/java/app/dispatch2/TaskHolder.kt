package app.dispatch2

import com.google.firebase.auth.FirebaseAuth
import preferences.PreferencesMapper

/** The stored sign-in: refreshAuth signs out and forgets the stored profile, so sign-in runs again. */
class TaskHolder(private val preferences: PreferencesMapper) {
    suspend fun refreshAuth() {
        FirebaseAuth.getInstance().signOut()
        preferences.resetUser()
    }
}
