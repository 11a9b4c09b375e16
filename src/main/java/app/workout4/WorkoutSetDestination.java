/*
 * Navigation destination for one workout set: the route carries workout_exercise_id as a path
 * segment and workout_set_id as a query parameter, e.g. workout_set/7?workout_set_id=3, and
 * getArguments declares both names with the same O_2.o argument type.
 */
package app.workout4;

import java.util.List;

import navigation.Destination;

import q.V0_2;

import x2.I_2;
import x2.O_2;

public final class WorkoutSetDestination implements Destination {

    public static final WorkoutSetDestination INSTANCE = new WorkoutSetDestination();

    @Override
    public final List getArguments() {
        x2.e_2[] arguments = new x2.e_2[2];
        x2.h_2 exerciseIdArgument = new x2.h_2(0);
        I_2 argumentType = O_2.o;
        V0_2 exerciseIdBuilder = (V0_2) exerciseIdArgument.a;
        exerciseIdBuilder.c = argumentType;
        arguments[0] = new x2.e_2("workout_exercise_id", exerciseIdBuilder.a());
        V0_2 setIdBuilder = (V0_2) new x2.h_2(0).a;
        setIdBuilder.c = argumentType;
        // Only workout_set_id sets a to true before building; the exercise id builder keeps its
        // default.
        setIdBuilder.a = true;
        arguments[1] = new x2.e_2("workout_set_id", setIdBuilder.a());
        return ua.p_2.t0(arguments);
    }

    @Override
    public final String getRoute() {
        return "workout_set/{workout_exercise_id}?workout_set_id={workout_set_id}";
    }
}
