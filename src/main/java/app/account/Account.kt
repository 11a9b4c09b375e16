package app.account

/** The signed-in user's account as Home's header shows it. */
data class Account(val id: String, val name: String)
