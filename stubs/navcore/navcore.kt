// Stand-in for androidx.navigation's Navigator under an invented name (navcore.Navigator).
package navcore

interface Navigator
