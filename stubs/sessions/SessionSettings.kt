// Stand-in for Firebase Crashlytics' session settings under an invented name (sessions.*).
package sessions

data class SessionSettings(val maxCustomExceptionEvents: Int, val maxCompleteSessionsCount: Int)
