package snackbar

/** How a snackbar looks: a plain message or an error. */
enum class SnackbarType {
    DEFAULT,
    ERROR,
}
