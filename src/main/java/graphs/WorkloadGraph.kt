package graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import workload.WorkloadScreen

/** workload_distribution, with the optional day as workload_date (yyyy-MM-dd); reached from Home and the workout day. */
fun NavGraphBuilder.workloadDestination() {
    composable(
        "workload_distribution?workload_date={workload_date}",
        listOf(navArgument("workload_date") { type = NavType.StringType; nullable = true }),
    ) { WorkloadScreen() }
}
