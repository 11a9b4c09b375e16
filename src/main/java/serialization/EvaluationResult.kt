package serialization

/** A Calculator's answer: the computed value, or null when an input was refused. */
class EvaluationResult(val value: Double?)
