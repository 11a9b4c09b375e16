package shares

import category.CategoryType

/** How many sets of a period went to one muscle group. */
data class MuscleGroupShare(val group: CategoryType, val count: Int)
