package summaries

import app.items.KeyedItem
import shares.MuscleGroupShare

/** The workload distribution: the muscle groups' shares, or a placeholder when there were no sets. */
data class MuscleGroupSummary(val shares: List<MuscleGroupShare>, val isPlaceholder: Boolean) : KeyedItem {
    /** Home lists it among its items; a change of a share or of the placeholder changes the key. */
    override val key: String = MuscleGroupSummary::class.java.simpleName + shares.joinToString(";") { it.group.name + it.count } + isPlaceholder
}
