/*
 * Gives this package a short name for the menu manager type.
 */
package Qe

typealias MenuManager = menu.MenuManager
