package sorting

import shares.MuscleGroupShare

/** Orders muscle group shares, the largest first (kind 22). */
class SortComparator(val kind: Int) : Comparator<MuscleGroupShare> {
    override fun compare(a: MuscleGroupShare, b: MuscleGroupShare): Int = b.count.compareTo(a.count)
}
