/*
 * Runs one of many small bodies chosen by the integer kind: calling a callback with "notes",
 * building a ZoomState from a list, applying navigation defaults, parsing numeric strings, pushing
 * or replacing JSON lexer states on a list used as a stack, backtick-quoting text, registering
 * navigation destinations and nested graphs, returning item keys, or producing a full-line grid
 * span. The kind is fixed at construction. Each call casts its input to the type that kind
 * expects, so a mismatched input throws ClassCastException. Kinds 24 and 25 chain: building the
 * workout graph creates a kind-25 instance that fills it.
 */
package app.db.queries

import app.advancededitor.WorkoutAdvancedEditorDestination
import app.client.ClientConfig
import app.common.KeyedItem
import app.diary.DiaryDestination
import app.exercise.ExerciseDetailDestination
import app.exercise.ui.ExerciseScreens
import app.graph.GraphSetup
import app.graphs.NestedGraphLambda
import app.grid.GridItemScope
import app.grid.GridItemSpan
import app.history.WorkoutHistoryDestination
import app.importing.ImportDestination
import app.json.JsonLexerState
import app.layout.SpanPacking
import app.navigation.GraphBuilder
import app.navigation.NavigateOptions
import app.navigation.compose.Destinations
import app.nested.NestedGraphs
import app.options.OptionsScope
import app.root.RootScreens
import app.settings.SettingsDestination
import app.stack.StateStack
import app.storage.BucketConfigRequest
import app.templates.TemplateDetailDestination
import app.text.TextPatterns
import app.timer.TimerDestination
import app.util.ZoomState
import app.workoutdetail.WorkoutDetailDestination
import app.workouteditor.WorkoutEditorDestination
import app.workoutscreens.WorkoutScreens
import app.workoutsession.WorkoutDestination
import app.workout4.WorkoutSetDestination

// One shared lambda class; [kind] selects which body runs.
class DispatchLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * This constructor builds the kind-4 instance, which only checks that its input is an
     * OptionsScope.
     */
    constructor(config: ClientConfig) : this(4)

    override fun invoke(input: Any?): Any? {
        when (kind) {
            // Kinds 0 to 3 share one body: the input must be a one-argument function, which is
            // called with "notes" and its result dropped.
            0 -> { (input as (Any?) -> Any?).invoke("notes"); return Unit }
            1 -> { (input as (Any?) -> Any?).invoke("notes"); return Unit }
            2 -> { (input as (Any?) -> Any?).invoke("notes"); return Unit }
            3 -> { (input as (Any?) -> Any?).invoke("notes"); return Unit }
            4 -> { input as OptionsScope; return Unit }
            // Three numbers are reordered into ZoomState's arguments: element 2 first, then 0,
            // then 1, so [1, 2, 3] gives ZoomState(3f, 1f, 2f).
            5 -> { val lst = input as List<*>; return ZoomState((lst[2] as Number).toFloat(), (lst[0] as Number).toFloat(), (lst[1] as Number).toFloat()) }
            6 -> { val nav: NavigateOptions = input as NavigateOptions; NavigateOptions.applyDefaults(nav); return Unit }
            7 -> { val nav: NavigateOptions = input as NavigateOptions; NavigateOptions.applyDefaults(nav); return Unit }
            // A dot selects Double, otherwise Long: "1.5" gives 1.5 and "42" gives 42L; a string
            // without a dot that is not an integer makes toLong throw NumberFormatException.
            8 -> { return (input as String).let { s -> if (s.contains('.')) s.toDouble() else s.toLong() } }
            9 -> { return (input as String).let { s -> s.toIntOrNull() ?: s.toDouble().toInt() } }
            // Same fallback for Long: "12.6" gives 12L.
            10 -> { return (input as String).let { s -> s.toLongOrNull() ?: s.toDouble().toLong() } }
            // Kinds 11 and 12 push a new state when an array or object opens; kinds 13, 15 and 18
            // instead swap the top entry through StateStack.replaceTop.
            11 -> { val arr: MutableList<Any?> = input as MutableList<Any?>; arr.add(JsonLexerState.ArrayFirstValueOrEnd); return Unit }
            12 -> { val arr: MutableList<Any?> = input as MutableList<Any?>; arr.add(JsonLexerState.ObjectFirstKeyOrEnd); return Unit }
            13 -> { val arr: MutableList<Any?> = input as MutableList<Any?>; StateStack.replaceTop(arr, JsonLexerState.ArrayNextValueOrEnd); return Unit }
            // Wraps the text in backticks, so abc becomes `abc`.
            14 -> { val s: String = input as String; return "`" + s + "`" }
            15 -> { val arr: MutableList<Any?> = input as MutableList<Any?>; StateStack.replaceTop(arr, JsonLexerState.ObjectNextKeyOrEnd); return Unit }
            16 -> { val arr: MutableList<Any?> = input as MutableList<Any?>; ua.u_2.K0(arr); return Unit }
            17 -> { val arr: MutableList<Any?> = input as MutableList<Any?>; ua.u_2.K0(arr); return Unit }
            18 -> { val arr: MutableList<Any?> = input as MutableList<Any?>; StateStack.replaceTop(arr, JsonLexerState.ObjectFieldValue); return Unit }
            // Always false: there is no status to compare here.
            19 -> { input as BucketConfigRequest; return null == "ENABLED" }
            20 -> { val nav: GraphBuilder = input as GraphBuilder; GraphSetup.install(nav, true); return Unit }
            // Registers the five root destinations, each paired with its screen, on the builder
            // passed in.
            21 -> {
                val nav: GraphBuilder = input as GraphBuilder
                Destinations.addScreen(nav, TimerDestination, RootScreens.timerScreen)
                Destinations.addScreen(nav, DiaryDestination, RootScreens.diaryScreen)
                Destinations.addScreen(nav, ImportDestination, RootScreens.importScreen)
                Destinations.addScreen(nav, SettingsDestination, RootScreens.settingsScreen)
                Destinations.addScreen(nav, WorkoutHistoryDestination, RootScreens.workoutHistoryScreen)
                return Unit
            }
            22 -> {
                val nav: GraphBuilder = input as GraphBuilder
                // Adds the exercises graph starting at "exercise_list", then the exercise detail
                // screen as a child destination.
                NestedGraphs.addNestedGraph(nav, "exercise_list", "exercises_graph", NestedGraphLambda(1, true))
                Destinations.addChildScreen(nav, ExerciseDetailDestination, ExerciseScreens.exerciseDetailScreen)
                return Unit
            }
            // Kinds 23 and 28 both return the item's key; QueryBinder kind 15 uses a kind-28
            // instance as its list key function.
            23 -> { val item = input as KeyedItem; return item.key }
            24 -> {
                val nav: GraphBuilder = input as GraphBuilder
                NestedGraphs.addNestedGraph(nav, "workout_list", "workout_history_graph", NestedGraphLambda(2, true))
                // The workout graph's route carries a date argument, and its destinations come
                // from a kind-25 instance, so kind 25 runs when this nested graph is built.
                NestedGraphs.addNestedGraph(nav, "workout", "workout_nav_graph?date={date}", DispatchLambda(25))
                return Unit
            }
            25 -> {
                val nav: GraphBuilder = input as GraphBuilder
                Destinations.addScreen(nav, WorkoutDestination, WorkoutScreens.workoutScreen)
                Destinations.addChildScreen(nav, WorkoutSetDestination, WorkoutScreens.workoutSetScreen)
                Destinations.addChildScreen(nav, WorkoutDetailDestination, WorkoutScreens.workoutDetailScreen)
                Destinations.addChildScreen(nav, WorkoutEditorDestination, WorkoutScreens.workoutEditorScreen)
                Destinations.addChildScreen(nav, WorkoutAdvancedEditorDestination, WorkoutScreens.workoutAdvancedEditorScreen)
                Destinations.addChildScreen(nav, TemplateDetailDestination, WorkoutScreens.templateDetailScreen)
                // Nests the exercises graph again inside the workout graph, passing false where
                // kind 22 passes true.
                NestedGraphs.addNestedGraph(nav, "exercise_list", "exercises_graph", NestedGraphLambda(1, false))
                return Unit
            }
            26 -> { input as Char; TextPatterns.pattern; return 0 }
            27 -> { input as String; return 0 }
            28 -> { return (input as KeyedItem).key }
            else -> {
                input as GridItemScope
                // Every kind outside 0 to 28, negative values included, ends here and returns a
                // span covering the full line.
                val span = SpanPacking.pack(GridItemScope.FULL_LINE)
                return GridItemSpan(span)
            }
        }
    }
}
