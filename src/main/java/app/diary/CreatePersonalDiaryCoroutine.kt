package app.diary

import app.reporting.CrashReporter
import com.parse.ParseQuery
import com.parse.coroutines.suspendFind
import com.parse.coroutines.suspendSave
import kotlinx.coroutines.flow.FlowCollector
import kz.torvelin.fitjournal.feature.diary.data.entity.B4DiaryObject

/**
 * Overwrites the user's single personal diary with the given name and comments,
 * saves it and emits it.
 */
class CreatePersonalDiaryCoroutine(
  private val store: GenericDelegate,
  private val userId: String,
  private val diaryName: String,
  private val comments: String,
) {
  suspend operator fun invoke(collector: FlowCollector<B4DiaryObject>) {
    // A delegate that is not a CrashReporter fails this cast before the try block, so that failure
    // is never reported.
    val reporter = store.delegate as CrashReporter
    val query = ParseQuery.getQuery(B4DiaryObject::class.java)
      .whereEqualTo("userId", userId)
      .whereEqualTo("isPersonal", true)

    try {
      val existingDiaries = query.suspendFind()

      // Zero or several matching diaries both fail. The diary is only overwritten when exactly one
      // personal diary exists for the user.
      if (existingDiaries.isEmpty() || existingDiaries.size > 1) {
        throw IllegalStateException("User should have only one personal diary")
      }

      val diaryObject = B4DiaryObject().apply {
        // Reusing the found objectId makes the save target that existing diary.
        objectId = existingDiaries.first().objectId
        this.userId = this@CreatePersonalDiaryCoroutine.userId
        this.name = diaryName
        this.comments = this@CreatePersonalDiaryCoroutine.comments
        this.isPersonal = true
      }

      // Failures while saving or emitting are reported here and again by the outer handler.
      try {
        diaryObject.suspendSave()
        // Emits only after the save has returned without throwing.
        collector.emit(diaryObject)
      } catch (e: Exception) {
        reporter.recordException(e)
        throw e
      }
    } catch (e: Exception) {
      reporter.recordException(e)
      throw e
    }
  }
}
