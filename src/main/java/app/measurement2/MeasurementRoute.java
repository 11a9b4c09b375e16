/*
 * Describes a navigation destination. a() builds three named arguments from x2 builders, and b()
 * returns the route pattern whose placeholders carry the same three names. diary_id and
 * measurement_type are path segments, while measurement_id sits in the query part.
 */
package app.measurement2;

import java.util.List;

import fd.a_2;

import q.V0_2;

import x2.I_2;
import x2.O_2;
import x2.h_2;

import ua.p_2;

public final class MeasurementRoute implements a_2 {
    public static final MeasurementRoute INSTANCE = new MeasurementRoute();

    @Override
    public final List a() {
        x2.e_2[] arguments = new x2.e_2[3];
        h_2 diaryIdBuilder = new h_2(0);
        // The same nav type, O_2.o, is assigned to every argument built below.
        I_2 navType = O_2.o;
        V0_2 diaryId = (V0_2) diaryIdBuilder.a;
        diaryId.c = navType;
        x2.g_2 diaryIdArgument = diaryId.a();
        arguments[0] = new x2.e_2("diary_id", diaryIdArgument);
        V0_2 measurementType = (V0_2) new h_2(0).a;
        measurementType.c = navType;
        x2.g_2 measurementTypeArgument = measurementType.a();
        arguments[1] = new x2.e_2("measurement_type", measurementTypeArgument);
        V0_2 measurementId = (V0_2) new h_2(0).a;
        measurementId.c = navType;
        // Only the measurement_id builder sets a to true; the other two keep whatever the fresh
        // builder starts with.
        measurementId.a = true;
        x2.g_2 measurementIdArgument = measurementId.a();
        arguments[2] = new x2.e_2("measurement_id", measurementIdArgument);
        return p_2.t0(arguments);
    }

    @Override
    public final String b() {
        // Each brace name here equals one key built in a(), so a key renamed on one side no longer
        // lines up with the other.
        return "measurement_value/{diary_id}/{measurement_type}?measurement_id={measurement_id}";
    }
}
