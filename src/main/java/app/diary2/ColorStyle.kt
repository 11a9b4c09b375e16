package app.diary2

/** A user action on the diary list, handled by DiaryViewModel.onEvent. */
interface ColorStyle

object NavigateBack : ColorStyle

object RefreshDiaries : ColorStyle

object CreateDiary : ColorStyle

object RequestNavigation : ColorStyle

object ClearNavigation : ColorStyle

/** The navigation request DiaryViewModel sends on its events channel. */
object NavigationType
