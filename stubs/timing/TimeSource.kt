// Stand-in for Firebase Crashlytics' time source under an invented name (timing.*).
package timing

interface TimeSource {
    fun getCurrentTimeMillis(): Long
}
