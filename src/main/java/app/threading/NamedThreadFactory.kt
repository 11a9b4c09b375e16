/*
 * Gives every thread it creates the same fixed name and the configured daemon flag. Threads are
 * returned unstarted, so the caller must start them.
 */
package app.threading

import java.util.concurrent.ThreadFactory

/**
 * A threadFactory that creates named threads
 */
class NamedThreadFactory(val name: String, val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val result = Thread(runnable, name)
        result.isDaemon = daemon
        return result
    }
}
