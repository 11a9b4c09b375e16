/*
 * Gives Hilt's GeneratedComponentManager over Any the shorter name ComponentManager.
 */
package manager

import dagger.hilt.internal.GeneratedComponentManager

typealias ComponentManager = GeneratedComponentManager<Any>
