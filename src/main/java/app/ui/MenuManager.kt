/*
 * Makes menu.MenuManager reachable as MenuManager from the app.ui package.
 */
package app.ui

typealias MenuManager = menu.MenuManager
