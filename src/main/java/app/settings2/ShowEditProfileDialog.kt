/*
 * Profile effect carrying the user to edit and a loading flag.
 */
package app.settings2

import api.model.User

data class ShowEditProfileDialog(
    val user: User,
    val isLoading: Boolean
) : ProfileEffect
