/*
 * Reads and writes the signed-in user's profile and selected diary through the preferences mapper,
 * and joins them into one user object. Lookups throw IllegalStateException through error() when
 * the profile or diary they need is absent, while isLoggedIn reports that same absence as false.
 */
package app.user

import api.model.User
import diary.Diary
import storage.ImageStorage
import preferences.PreferencesMapper

class UserManager2(val userStore: PreferencesMapper, val diaryStore: ImageStorage) {

    /**
     * Returns the stored user with the stored diary set in diaryEntry, so callers get both from
     * one call.
     */
    suspend fun loadUserWithDiary(): User {

        val user = userStore.readUserProfile() ?:  error("Fetching user info while logged out is forbidden")
        val diary = userStore.readDiary() ?: error("User should have a selected diary")
        diaryStore.getSubscription()

        user.diaryEntry = diary
        return user
    }

    suspend fun getUserId() = userStore.readUserProfile()?.id ?: error("Fetching user info while logged out is forbidden")

    suspend fun isLoggedIn(): Boolean {

        // Logged in means both a profile and a diary are stored; if either is missing, the result
        // is false.
        userStore.readUserProfile() ?: return false
        userStore.readDiary() ?: return false
        return true;
    }

    suspend fun saveDiary(diary: Diary) {
        userStore.writeDiary(diary)
    }

    suspend fun saveUser(user: User) {
        userStore.writeUserProfile(user)
    }

    suspend fun getDiaryId() = userStore.readDiary()?.diaryId ?: error("Fetching diary id while logged out is forbidden")

    // The names Home's repository reads: the user's id (also the account's) and profile.
    suspend fun userId() = getUserId()

    suspend fun accountId() = getUserId()

    suspend fun profile() = loadUserWithDiary()
}
