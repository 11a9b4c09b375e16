package app.diary.measurements

import diary.Diary

/** What the overview's screen sends its view model. */
sealed interface MeasurementsAction

/** The top bar's button: the menu when the overview is the graph's start, else back. */
data class BackAction(val openMenu: Boolean) : MeasurementsAction

object OpenDiaryAction : MeasurementsAction

object RefreshAction : MeasurementsAction

data class DiarySelectedAction(val diary: Diary) : MeasurementsAction

data class MeasurementDetailsAction(val type: MeasurementType) : MeasurementsAction

/** A type chosen on the overview: only its row is listed, with the range of its dates. */
data class TypeSelectedAction(val type: MeasurementType) : MeasurementsAction

object GalleryAction : MeasurementsAction

object DebugAction : MeasurementsAction

/** One-shot effects of the overview. */
interface MeasurementsEvent
