package app.diary2

import diary.Diary

// kind 0 selects the diary, 1 opens it, anything else deletes it.
class DiaryActionHandler(
	private val viewModel: DiaryViewModel,
	private val kind: Int
) : (Diary) -> Unit {
	/**
	 * kind is fixed at construction, so each handler always sends one event type.
	 */
	override fun invoke(diary: Diary) {
		when (kind) {
			0 -> viewModel.onEvent(SelectDiary(diary))
			1 -> viewModel.onEvent(OpenDiary(diary))
			else -> viewModel.onEvent(DeleteDiary(diary))
		}
	}
}
