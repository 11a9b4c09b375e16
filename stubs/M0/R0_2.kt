// Stand-in for a Compose UI (androidx.compose.ui.platform, obfuscated M0) interface known only as M0.R0_2: its one suspend member.
package M0

interface R0_2 {
    suspend fun a(): Nothing
}
