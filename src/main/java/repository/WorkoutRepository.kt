/*
 * Lets the repository package name the remote package's WorkoutRepository.
 */
package repository

typealias WorkoutRepository = remote.WorkoutRepository
