/*
 * Names remote.WorkoutRepository WorkoutRepository in package data.
 */
package data

typealias WorkoutRepository = remote.WorkoutRepository
