package home.navigation

/** What the home screen shows: Loading or PageLoaded. */
interface ScreenState

object Loading : ScreenState

/** What the user does on the home screen; HomeViewModel.onAction handles each. */
interface EmptyFlowValue

object Load : EmptyFlowValue

object PullToRefresh : EmptyFlowValue

object OpenMenu : EmptyFlowValue

object OpenProfile : EmptyFlowValue

object OpenWorkoutNavGraph : EmptyFlowValue

object FeatureNavGraph : EmptyFlowValue

object OpenWorkloadDistribution : EmptyFlowValue

object OpenNoteList : EmptyFlowValue

object OpenDiaryList : EmptyFlowValue

object OpenMeasurementList : EmptyFlowValue
