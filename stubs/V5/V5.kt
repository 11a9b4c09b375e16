// Stand-in for accompanist-systemuicontroller under its obfuscated name (V5.a_2): the system bars have no colors to set here.
package V5

/** SystemUiController. */
interface a_2

class SystemUiController : a_2, config.ConfigCallbacks
