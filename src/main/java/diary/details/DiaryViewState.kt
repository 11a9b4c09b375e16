package diary.details

/** What the diary details screen shows. */
interface DiaryViewState

/** Before the diary, or the empty form, is shown. */
object Initial : DiaryViewState

/** A user action on the diary details screen, handled by DiaryDetailsViewModel.handleIntent. */
interface DiaryIntent

/** Back: leaves the screen. */
object DiaryIssueRef : DiaryIntent

/** A one-time event of the diary details screen. */
interface DiaryEvent
