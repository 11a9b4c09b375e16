package workload

import androidx.credentials.playservices.controllers.BeginSignIn.a_2
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.PrimaryPolicy
import app.sync.DiaryRepository
import app.user.UserManager2
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import summaries.MuscleGroupSummary
import workout.Workout

/**
 * workload_distribution: the sets per muscle group of the day given by workload_date, else of the
 * records of the last 90 days, as Home's muscle groups that open it.
 */
@HiltViewModel
class WorkloadViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val statistics: a_2,
    private val records: DiaryRepository,
    private val userManager: UserManager2,
) : ViewModel() {
    /** Null until the summary is loaded. */
    val state = MutableStateFlow<MuscleGroupSummary?>(null)

    init {
        val date = savedStateHandle.get<String>("workload_date")
        viewModelScope.launch {
            val userId = userManager.getUserId()
            val diaryId = userManager.getDiaryId()
            state.value = if (date != null) {
                val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)!!
                statistics.i(listOf(Workout(day, records.getDayEntries(userId, diaryId, day).first())))
            } else {
                statistics.h(records.getEntriesForPeriod(userId, diaryId, PrimaryPolicy.INSTANCE, false).first())
            }
        }
    }
}
