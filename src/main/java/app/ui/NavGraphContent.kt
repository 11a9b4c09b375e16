/*
 * Single-argument lambda whose variant picks one of five jobs over four captured values: pairing
 * four routes with their content on a builder via v_2.o, supplying three kinds of item lists to
 * scope.o, supplying a repeating label list, and filtering text typed into a numeric field. The
 * item-list variants share one pattern: build a key adapter and a ContentTypeAdapter over the
 * items, wrap an ItemContent in i0.b_2 under a fixed key, and pass the item count with all three
 * to scope.o. first to fourth mean something different in each variant, so a mismatched cast
 * throws ClassCastException.
 */
package app.ui

import M0.j0_2
import U0.L_2
import U0.M_2
import X2.v_2
import a0.Y_2
import a0.c0_2
import a1.z_2
import adapters.IndexedKeyAdapter
import android.content.Context
import app.parcel.u0_2
import entries.EntryActions
import entries.EntryListState
import fields.FieldState
import input.InputType
import keys.EntryKeyFunction
import lists.ContentTypeAdapter
import lists.ItemContent
import lists.KeyAdapter
import lists.KeyFunction
import lists.ListState
import menu.MenuManager
import menuscreen.MenuRoute
import navigation.NavigationManager
import primary.PrimaryRoute
import rows.RowActions
import rows.RowListState
import secondary.SecondaryRoute
import tertiary.TertiaryRoute
import x2.A_2

class NavGraphContent(
    val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val variant: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (this.variant) {
            0 -> {
                val builder = obj as A_2
                v_2.o(builder, PrimaryRoute, NavGraphSingletons.primaryContent)
                v_2.o(builder, SecondaryRoute, NavGraphSingletons.secondaryContent)
                v_2.o(builder, TertiaryRoute, NavGraphSingletons.tertiaryContent)
                val route = MenuRoute
                val appVersion = third as String
                val navigationManager = fourth as NavigationManager
                val menuManager = first as MenuManager
                val settings = second as V5.a_2
                // Arguments go in the order DestinationContent2 variant 0 casts them: menu
                // manager, settings, version string, navigation manager. Only this route gets
                // fresh content built from captured values; the other three reuse
                // NavGraphSingletons.
                val content = DestinationContent2(menuManager, settings, appVersion, navigationManager, 0)
                v_2.o(builder, route, i0.b_2(content, -1795261666, true))
                return Unit
            }
            1 -> {
                val scope = obj as F.h_2
                val items = (first as ListState).items
                val keySelector = ItemKeySelector(1)
                val size = items.size
                val keys = KeyAdapter(0, keySelector, items)
                val contentTypes = ContentTypeAdapter(items, 0)
                val thirdAction = third as Function0<*>
                val fourthAction = fourth as Function0<*>
                val secondAction = second as Function0<*>
                val itemContent = ItemContent(items, secondAction, thirdAction, fourthAction, 0)
                scope.o(size, keys, contentTypes, i0.b_2(itemContent, -632812321, true))
                return Unit
            }
            2 -> {
                val scope = obj as F.h_2
                val items = (first as RowListState).items
                val keyFunction = KeyFunction(2)
                val size = items.size
                val keys = KeyAdapter(15, keyFunction, items)
                val contentTypes = ContentTypeAdapter(items, 3)
                val actions = second as RowActions
                val handle = fourth as ec.c_2
                val listState = third as F.D_2
                val itemContent = ItemContent(items, actions, listState, handle, 1)
                scope.o(size, keys, contentTypes, i0.b_2(itemContent, -1091073711, true))
                return Unit
            }
            3 -> {
                val scope = obj as F.h_2
                val labels = third as ArrayList<*>
                val state = fourth as c0_2
                val modifier = first as m0.m_2
                val style = second as M_2
                val content = DestinationContent2(modifier, style, labels, state, 1)
                // Int.MAX_VALUE is passed as the count; DestinationContent2 variant 1 reduces its
                // index modulo the label count, so the labels repeat.
                F.h_2.p(scope, Int.MAX_VALUE, null, i0.b_2(content, -2078341792, true), 6)
                return Unit
            }
            4 -> {
                var text = obj as String
                // Read-only fields ignore input. Otherwise the current InputType picks the target
                // state, third for DECIMAL and fourth for NUMBER; accepted text replaces that
                // state's value with u0_2.j(length, length) as its selection, and rejected text
                // leaves it unchanged.
                if (!(first as FieldState).readOnly) {
                    val type = (second as Y_2<*>).value as InputType
                    when (type) {
                        InputType.DECIMAL -> {
                            @Suppress("UNCHECKED_CAST")
                            val decimalState = third as Y_2<Any?>
                            // When L_2.c of the current value's b is not positive, the new text is
                            // first combined with the current value's a.a through de.h_2.i, so the
                            // parse below checks the combined text.
                            if (L_2.c((decimalState.value as z_2).b) <= 0) {
                                text = de.h_2.i((decimalState.value as z_2).a.a, text)
                            }
                            if (Xb.t_2.u0(text, ".", false)) {
                                text = "0" + text
                            }
                            // parseFloat serves only as a check: text such as "1.2.3" or "abc"
                            // throws and is dropped, while forms Java also accepts, like "1e3",
                            // "NaN" or a trailing "f", are stored.
                            try {
                                java.lang.Float.parseFloat(text)
                                val length = text.length
                                val selection = u0_2.j(length, length)
                                decimalState.value = z_2(text, selection, 4)
                            } catch (nfe: NumberFormatException) {
                                nfe.printStackTrace()
                            }
                        }
                        InputType.NUMBER -> {
                            @Suppress("UNCHECKED_CAST")
                            val numberState = fourth as Y_2<Any?>
                            if (L_2.c((numberState.value as z_2).b) <= 0) {
                                text = de.h_2.i((numberState.value as z_2).a.a, text)
                            }
                            // parseInt rejects a decimal point, empty text, a lone "-" and values
                            // outside Int range such as "3000000000", so none of these reach
                            // numberState.
                            try {
                                Integer.parseInt(text)
                                val length = text.length
                                val selection = u0_2.j(length, length)
                                numberState.value = z_2(text, selection, 4)
                            } catch (nfe: NumberFormatException) {
                                nfe.printStackTrace()
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                val scope = obj as F.h_2
                val items = (first as EntryListState).items
                val keyFunction = EntryKeyFunction(23)
                val size = items.size
                val keys = IndexedKeyAdapter(9, keyFunction, items)
                val contentTypes = ContentTypeAdapter(items, 16)
                val actions = fourth as EntryActions
                val context = second as Context
                val handler = third as j0_2
                val itemContent = ItemContent(items, context, handler, actions, 2)
                scope.o(size, keys, contentTypes, i0.b_2(itemContent, -632812321, true))
                return Unit
            }
        }
    }
}
