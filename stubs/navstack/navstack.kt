// Stand-in for androidx.navigation under an invented name (navstack.NavBackStackEntry).
package navstack

interface NavBackStackEntry
