// Stand-in for Jetpack Compose UI under an invented name (modifier.Modifier).
package modifier

interface Modifier : androidx.compose.ui.Modifier
