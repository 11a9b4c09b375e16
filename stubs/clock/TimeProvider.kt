// Stand-in for Firebase Crashlytics' clock under an invented name (clock.*).
package clock

interface TimeProvider {
    fun getTime(): Long
}
