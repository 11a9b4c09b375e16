// Stand-in for Jetpack Compose UI under an invented name (semantics.Role): a clickable's accessibility role.
package semantics

class Role
