// Stand-in for Firebase Crashlytics' stack trace trimming strategy under an invented name (trimming.*).
package trimming

interface StackTraceTrimmer {
    fun e(p0: Array<StackTraceElement>): Array<StackTraceElement>
}
