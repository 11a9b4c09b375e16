package invalidation

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Tells the open workout day that its records changed elsewhere (a set, an import, a replace). */
class WorkoutInvalidator {
    private val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val invalidations = changes.asSharedFlow()

    fun invalidate() {
        changes.tryEmit(Unit)
    }

    companion object {
        fun invalidate(invalidator: WorkoutInvalidator) = invalidator.invalidate()
    }
}
