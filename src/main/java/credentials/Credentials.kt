package credentials

/**
 * What the account bootstrap knows of a signed-in user: the Firebase uid that the UserFJ profile
 * is stored under.
 */
data class Credentials(val firebaseUserId: String)
