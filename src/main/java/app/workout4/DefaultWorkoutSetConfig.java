/*
 * Shared singleton SelectSetContinuation implementation that declares no members.
 */
package app.workout4;

public final class DefaultWorkoutSetConfig implements SelectSetContinuation {

    public static final DefaultWorkoutSetConfig INSTANCE = new DefaultWorkoutSetConfig();
}
