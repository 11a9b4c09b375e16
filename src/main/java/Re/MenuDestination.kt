/*
 * Gives this package the MenuDestination name for the navigation item type.
 */
package Re

typealias MenuDestination = destinations.NavItem
