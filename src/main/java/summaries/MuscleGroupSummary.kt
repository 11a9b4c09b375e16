package summaries

import shares.MuscleGroupShare

/** The workload distribution: the muscle groups' shares, or a placeholder when there were no sets. */
data class MuscleGroupSummary(val shares: List<MuscleGroupShare>, val isPlaceholder: Boolean)
