// Stand-in for AppCompat's menu builder and menu presenter callback under invented names (menu.MenuBuilder, MenuPresenterCallback).
package menu

/** A menu being built. */
open class MenuBuilder

/** Told when a menu closes (c) and a submenu opens (D). */
interface MenuPresenterCallback {
    fun c(p0: MenuBuilder, p1: Boolean)
    fun D(p0: MenuBuilder): Boolean
}
