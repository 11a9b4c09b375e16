package app.calc

import serialization.EvaluationResult

/**
 * The calculator screen's rule: the one-repetition maximum (Epley) of a weight lifted for a number
 * of repetitions, both as typed. An empty or non-numeric field is refused (a null value).
 */
class OneRepMaxCalculator : Calculator() {
    override fun evaluate(list: List<*>): EvaluationResult {
        val weight = (list[0] as String).toDoubleOrNull()
        val reps = (list[1] as String).toIntOrNull()
        if (weight == null || reps == null) return EvaluationResult(null)
        return EvaluationResult(if (reps == 1) weight else weight * (1 + reps / 30.0))
    }
}
