package auth

import android.content.Context
import api.model.CreateRequest
import app.analytics.AnalyticsEventForwarder
import app.flow.internal.DiaryRepository
import app.user.UserManager2
import app.user.sync.CountUserCoroutine
import app.user.sync.CrashReporter
import app.user.sync.FetchFirstUserCoroutine
import app.user.sync.SaveUserCoroutine
import credentials.Credentials
import diary.Diary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kz.torvelin.fitjournal.R
import kz.torvelin.fitjournal.feature.auth.domain.event.Login
import kz.torvelin.fitjournal.feature.auth.domain.event.SignUp

/**
 * The account bootstrap after a sign-in: finds the user's UserFJ profile or creates it, and stores
 * it with the user's personal diary, after which the user counts as logged in.
 */
class AuthController(
    private val context: Context,
    val eventTracker: AnalyticsEventForwarder,
    private val userManager: UserManager2,
    private val reporter: CrashReporter,
    private val diaryRepository: DiaryRepository,
) {
    /**
     * A profile stored under the uid logs in, otherwise one is signed up. The steps are those of
     * WorkoutSyncCollector mode 1, which takes a non-null email; the sign-in's email may be null.
     */
    suspend fun authenticate(uid: String, displayName: String?, email: String?, method: SignInProvider) {
        val credentials = Credentials(uid)
        flow { CountUserCoroutine(reporter, uid) }.collect { exists ->
            if (exists) {
                eventTracker.logEvent(Login(method.title))
                login(email, credentials)
            } else {
                eventTracker.logEvent(SignUp(method.title))
                signUp(email, displayName ?: "FJ User", credentials)
            }
        }
    }

    /**
     * Stores the found profile and selects its personal diary. The profile flows are read with
     * single(): first() would abort them, and they report every exception they catch.
     */
    suspend fun login(email: String?, credentials: Credentials) {
        val user = flow { FetchFirstUserCoroutine(reporter, credentials.firebaseUserId) }.single()
        @Suppress("UNCHECKED_CAST")
        val diaries = (diaryRepository.getDiaries(user.id) as Flow<List<Diary>>).first()
        userManager.saveUser(user)
        userManager.saveDiary(diaries.first { it.isPersonal })
    }

    /** Creates the profile (metric units) and its personal diary, and stores both. */
    suspend fun signUp(email: String?, name: String, credentials: Credentials) {
        val user = flow { SaveUserCoroutine(reporter, CreateRequest(credentials.firebaseUserId, name, email)) }.single()
        val diary = diaryRepository.syncDiary(user.id, context.getString(R.string.personal_diary), "", true).first() as Diary
        userManager.saveUser(user)
        userManager.saveDiary(diary)
    }
}
