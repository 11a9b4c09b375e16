/*
 * Declares a class with no state or behavior of its own.
 */
package app.cache

class EvictionPolicy
