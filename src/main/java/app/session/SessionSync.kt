package app.session

import app.session.ui.SessionTick
import app.timer.TimerState
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class SessionSync(private val owner: SessionTimer, private val count: Int) {
    // Emits count, then counts down to 0 with one step per second
    suspend fun run() {
        // For count 3 the range is 2, 1, 0; with the leading 3 the flow emits 3, 2, 1, 0.
        val seconds = count - 1 downTo 0
        val source = seconds.asFlow() // NoteFlowCollector mode 2 (notes2/NoteFlowCollector.kt)
        val ticker = DelayTicker()
        // onEach delays before passing a value on, so 2 arrives one second after 3.
        val ticks = source.onEach { ticker(it as Int) }
        val emitter = IndexEmitter(count)
        // conflate lets a slow collector skip straight to the latest remaining count.
        val remaining = ticks.onStart { emitter.emitTo(this) }.conflate()
        val mapper = SessionFlowMapper(remaining)
        val collected = flow<Any?> { mapper(this) } // NoteFlowCollector's builder mode 4
        val timerWait = TimerWait(count, owner)
        // The end time is stored and the timer scheduled before any value is emitted.
        val mapped = collected.onStart { timerWait.run() }
        // onCompletion also runs on cancellation or error, so the state is reset then too.
        // The steps of SessionLoader kind 0 (app/session/SessionLoader.kt, pending with its other kinds).
        val end = mapped.onCompletion {
            owner.state.value = TimerState(owner.loadDuration())
            owner.repository.onTimerFinished()
            owner.countdownJob = null
        }
        // DispatchingCollector kind 8 (app/diary/measurements/DispatchingCollector.kt).
        end.collect { owner.state.value = SessionTick(it as Int) }
    }
}
