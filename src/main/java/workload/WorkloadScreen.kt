package workload

import Fc.ChartEntry
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import java.text.DecimalFormat
import kz.torvelin.fitjournal.R
import summaries.MuscleGroupSummary

/** The slice colors, by position. */
private val colors = listOf(0xFF3F51B5L, 0xFFE91E63L, 0xFF4CAF50L, 0xFFFF9800L, 0xFF9C27B0L, 0xFF607D8BL)

/**
 * The legend of the workload distribution: each muscle group's share of the sets. The chart itself
 * is ComposeUtils.PieChartWithLegend, whose merged file does not compile yet; the legend rows are
 * its LegendItem's (the share with at most one decimal, then the group).
 */
@Composable
fun WorkloadScreen(viewModel: WorkloadViewModel = hiltViewModel()) {
    val summary by viewModel.state.collectAsState()
    Column {
        Text(stringResource(R.string.workload_title))
        val loaded = summary
        if (loaded == null) {
            CircularProgressIndicator()
        } else {
            WorkloadLegend(loaded)
        }
    }
}

/** The legend rows of [summary] (Home shows them too), and the note when there were no sets. */
@Composable
fun WorkloadLegend(summary: MuscleGroupSummary) {
    val total = summary.shares.sumOf { it.count }
    val entries = summary.shares.mapIndexed { index, share ->
        ChartEntry(stringResource(share.group.titleResId), share.count * 100f / total, colors[index % colors.size])
    }
    for (entry in entries) {
        Row {
            Text(DecimalFormat("0.#").format(entry.value) + "%")
            Text(entry.label)
        }
    }
    if (summary.isPlaceholder) Text(stringResource(R.string.workload_no_sets))
}
