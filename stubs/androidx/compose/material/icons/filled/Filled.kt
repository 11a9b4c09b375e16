// Stand-in for Jetpack Compose material icons (filled): the icons the app names.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Each icon here holds only its name, unlike the real ImageVector, which holds path data.
 */
val Icons.Filled.Menu get() = ImageVector("Menu")
val Icons.Filled.ArrowBack get() = ImageVector("ArrowBack")
val Icons.Filled.Close get() = ImageVector("Close")
val Icons.Filled.Add get() = ImageVector("Add")
val Icons.Filled.Search get() = ImageVector("Search")
val Icons.Filled.DateRange get() = ImageVector("DateRange")
val Icons.Filled.KeyboardArrowLeft get() = ImageVector("KeyboardArrowLeft")
val Icons.Filled.KeyboardArrowRight get() = ImageVector("KeyboardArrowRight")
