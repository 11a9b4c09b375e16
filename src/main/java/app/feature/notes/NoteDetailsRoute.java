/*
 * Navigation route for the note details screen, declaring one nullable string argument, note_id,
 * as a query parameter.
 */
package app.feature.notes;

import navigation.Route;

import java.util.List;

import args.ArgumentSpec;

import nav.Argument;
import nav.ArgumentBuilder;
import nav.ArgumentType;
import nav.ArgumentTypes;
import nav.NamedArgument;

import java.util.Collections;

public final class NoteDetailsRoute
implements Route {
    public static final NoteDetailsRoute INSTANCE = new NoteDetailsRoute();

    @Override
    public final List getArguments() {
        ArgumentBuilder argumentBuilder = new ArgumentBuilder(0);
        ArgumentType argumentType = ArgumentTypes.STRING_TYPE;
        ArgumentSpec argumentSpec = (ArgumentSpec)argumentBuilder.spec;
        argumentSpec.type = argumentType;
        // Nullable lets navigation leave note_id without a value as well as pass one, e.g.
        // note_details?note_id=5.
        argumentSpec.nullable = true;
        Argument argument = argumentSpec.build();
        return Collections.singletonList(new NamedArgument("note_id", argument));
    }

    @Override
    public final String getRoute() {
        return "note_details?note_id={note_id}";
    }
}
