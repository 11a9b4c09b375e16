package app.diary2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

// Content of the "create diary" button.
val CreateDiaryButton: @Composable RowScope.() -> Unit = {
	Icon(
		painter = painterResource(2131165426),
		contentDescription = "Create diary",
		tint = Color.White,
	)
}
