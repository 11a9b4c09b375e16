package auth

/**
 * The identity provider a user signed in with; title names it in the Login and SignUp analytics
 * events.
 */
enum class SignInProvider(val title: String) {
    GOOGLE("Google"),
    APPLE("Apple"),
}
