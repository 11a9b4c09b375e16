/*
 * Lambda holding many unrelated bodies chosen by variant. Some build navigation graphs by
 * registering destinations and nested graphs, and several of those graphs use other variants of
 * this class as their builders. The other variants return Unit or true, call C_2 or G_2, pull out
 * keys, names and identifiers, or reshape matched text. Variants 5, 6, 21 and 22 are the graph
 * builders.
 */
package app.ui.lambda

import D0.c_2
import X2.v_2
import calculator.CalculatorDestination
import calculatorui.CalculatorContent
import diary.DiaryListDestination
import diaryentry.DiaryEntryDestination
import diaryui.DiaryContents
import home.HomeDestination
import homeui.HomeContents
import app.common.z_2
import keyed.KeyedItem
import navgraph.NavGraphLambda
import overview.OverviewDestination
import workoutnav.WorkoutNavLambda
import x.C_2
import x2.A_2
import x2.G_2

/** Each [variant] is a separate lambda body. */
class NavRouteLambda(@JvmField val variant: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> Unit
        1 -> true
        2 -> {
            G_2.a(p1 as G_2)
            Unit
        }
        3 -> {
            G_2.a(p1 as G_2)
            Unit
        }
        // The value's name is lowercased, for example "HOME" becomes "home".
        4 -> (p1 as F4.d_2).name.lowercase()
        5 -> {
            v_2.o(p1 as A_2, CalculatorDestination.INSTANCE, CalculatorContent.INSTANCE)
            Unit
        }
        6 -> {
            // Variant 6 adds a nested "calculator" graph whose contents are built by variant 5.
            c_2.S(p1 as A_2, "calculator", "calculator_graph", NavRouteLambda(5))
            Unit
        }
        7 -> Unit
        8 -> Unit
        9 -> Unit
        10 -> C_2.b(null, 3)
        11 -> Unit
        12 -> {
            // For an entry ("x", "TRUE"), T3.d_2.b receives "md", "x" and null.
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key as String?
            val value = entry.value as String?
            // A value of "true" is passed on as a bare flag without a value
            T3.d_2.b("md", key, if (value.equals("true", ignoreCase = true)) null else value)
        }
        13 -> (p1 as D4.a_2).identifier
        14 -> C_2.c(null, 3)
        15 -> C_2.b(null, 3)
        16 -> {
            G_2.a(p1 as G_2)
            Unit
        }
        17 -> C_2.c(null, 3)
        18 -> {
            G_2.a(p1 as G_2)
            Unit
        }
        19 -> {
            G_2.a(p1 as G_2)
            Unit
        }
        20 -> {
            c_2.S(p1 as A_2, "note_list", "note_graph", NavGraphLambda(0, true))
            Unit
        }
        21 -> {
            // Variant 21 builds the top-level graph. It adds the home and overview destinations,
            // then nested graphs for workout (with a date argument), workout history, notes, and
            // the diary, which is built by variant 22.
            val graphBuilder = p1 as A_2
            v_2.o(graphBuilder, HomeDestination.INSTANCE, HomeContents.HOME)
            v_2.o(graphBuilder, OverviewDestination.INSTANCE, HomeContents.OVERVIEW)
            c_2.S(graphBuilder, "workout", "workout_nav_graph?date={date}", WorkoutNavLambda(25))
            c_2.S(graphBuilder, "workout_list", "workout_history_graph", NavGraphLambda(2, false))
            c_2.S(graphBuilder, "note_list", "note_graph", NavGraphLambda(0, false))
            c_2.S(graphBuilder, "diary_list", "diary_graph", NavRouteLambda(22))
            z_2.M(graphBuilder, false)
            Unit
        }
        22 -> {
            val graphBuilder = p1 as A_2
            v_2.o(graphBuilder, DiaryListDestination.INSTANCE, DiaryContents.LIST)
            v_2.o(graphBuilder, DiaryEntryDestination.INSTANCE, DiaryContents.ENTRY)
            Unit
        }
        23 -> C_2.b(null, 3)
        24 -> (p1 as KeyedItem).key
        // Variant 25 is a safe cast, so any other type yields null.
        25 -> p1 as? Zb.A_2
        26 -> Unit
        // Variants 27 and 28 are inverse-style rewrites of matched text: "B" becomes "_B", and
        // "_b" becomes "B".
        27 -> "_" + (p1 as MatchResult).value
        28 -> (p1 as MatchResult).value.replace("_", "").uppercase()
        else -> (p1 as ad.g_2).toString()
    }
}
