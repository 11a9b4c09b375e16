package app.session

import app.diary.measurements.DispatchingCollector
import notes2.NoteFlowCollector
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class SessionSync(private val owner: SessionTimer, private val count: Int) {
    // Emits count, then counts down to 0 with one step per second
    suspend fun run() {
        // For count 3 the range is 2, 1, 0; with the leading 3 the flow emits 3, 2, 1, 0.
        val seconds = count - 1 downTo 0
        val source = NoteFlowCollector(seconds, 2)
        val ticker = DelayTicker()
        // onEach delays before passing a value on, so 2 arrives one second after 3.
        val ticks = source.onEach { ticker(it as Int) }
        val emitter = IndexEmitter(count)
        // conflate lets a slow collector skip straight to the latest remaining count.
        val remaining = ticks.onStart { emitter.emitTo(this) }.conflate()
        val mapper = SessionFlowMapper(remaining)
        val collected = NoteFlowCollector { mapper(this) }
        val timerWait = TimerWait(count, owner)
        // The end time is stored and the timer scheduled before any value is emitted.
        val mapped = collected.onStart { timerWait.run() }
        val sessionLoader = SessionLoader(0, null, owner)
        // onCompletion also runs on cancellation or error, so the state is reset then too.
        val end = mapped.onCompletion { sessionLoader.run() }
        val finalCollector = DispatchingCollector(owner, 8)
        end.collect(finalCollector)
    }
}
