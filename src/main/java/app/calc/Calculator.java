/*
 * Abstract base whose subclasses turn a raw List into an EvaluationResult.
 */
package app.calc;

import java.util.List;

import serialization.EvaluationResult;

public abstract class Calculator {
    public abstract EvaluationResult evaluate(List list);
}
