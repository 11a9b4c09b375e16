/*
 * Lists the side menu's entries in declaration order, each with its title string and the route it
 * opens. Destination is another name for the same enum.
 */
package destinations

import androidx.annotation.StringRes
import kz.torvelin.fitjournal.R

/** The side menu's destinations, with the graph each one opens. */
enum class NavItem(@StringRes val title: Int, val route: String) {
    /**
     * HOME and SETTINGS open plain routes, and the other entries open routes ending in _graph.
     */
    HOME(R.string.nav_home, "home"),
    WORKOUT_HISTORY(R.string.nav_workout_history, "workout_history_graph"),
    EXERCISES(R.string.nav_exercises, "exercises_graph"),
    MEASUREMENTS(R.string.nav_measurements, "measurements_graph"),
    NOTEBOOK(R.string.nav_notebook, "note_graph"),
    /**
     * calculator_graph is the graph whose start is the calculator screen.
     */
    CALCULATOR(R.string.nav_calculator, "calculator_graph"),
    SETTINGS(R.string.nav_settings, "settings"),
}

typealias Destination = NavItem
