// Stand-in for androidx.navigation's NavHostController under an invented name.
package app.navigation

typealias NavControllerBuilder = androidx.navigation.NavHostController
