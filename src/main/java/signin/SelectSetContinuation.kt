package signin

/** The actions of the sign-in screen that SignInViewModel.handleAction takes. */
sealed interface SelectSetContinuation

/** Signs in the fixed debug user, with no provider flow. */
data object DevSignIn : SelectSetContinuation

/** Goes on to the app without signing in. */
data object ContinueAsGuest : SelectSetContinuation
