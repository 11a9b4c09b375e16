/*
 * Reusable builder step that dispatches on caseIndex, with the shared instances chained: index 3
 * adds an optional "Z" section that runs step 2, which adds a digit hour and an optional section
 * that runs step 1, which adds a plain hour and an optional section that runs step 0, which sets
 * zero padding.
 */
package datetime.format

import app.common.appendBuild
import app.common.appendOptional
import app.common.digitHour
import app.common.plainHour

class PatternStep(
    val caseIndex: Int,
) : Function1<PatternBuilder, Unit> {

    companion object {
        val STEP_OPTIONAL_PLAIN = PatternStep(0)
        val STEP_OPTIONAL_DIGIT = PatternStep(1)
        val STEP_ALTERNATIVE = PatternStep(2)
        val STEP_BUILD = PatternStep(3)
        val STEP_FOURTH = PatternStep(4)
    }

    override fun invoke(builder: PatternBuilder): Unit {
        // Any index outside 0 to 3, including STEP_FOURTH's 4 and any negative value, falls to the
        // appendBuild branch with STEP_BUILD.
        when (this.caseIndex) {
            0 -> builder.padding(Padding.ZERO)

            1 -> {
                builder.plainHour()
                builder.appendOptional("", STEP_OPTIONAL_PLAIN)
            }

            2 -> {
                builder.digitHour()
                builder.appendOptional("", STEP_OPTIONAL_DIGIT)
            }

            3 -> builder.appendOptional(
                "Z",
                STEP_ALTERNATIVE
            )

            else -> builder.appendBuild(
                arrayOf(NavigationType.V) as Array<out Function1<Any?, Unit>>?,
                STEP_BUILD
            )
        }
    }

}
