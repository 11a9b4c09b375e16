/*
 * Makes menu.MenuManager usable under the app.menu package name.
 */
package app.menu

typealias MenuManager = menu.MenuManager
