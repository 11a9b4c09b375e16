/*
 * Draws a fixed, non-interactive info card as a lambda on BoxScope, so the caller supplies the
 * surrounding Box. The image and all texts come from app resources, and the column centers its
 * children horizontally inside 24 dp padding on every side.
 */
package app.coach

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.theme.BodyTextStyle
import app.theme.TitleTextStyle

// Content of the coach info card: picture, centered title and four body paragraphs.
val CoachInfoCardContent: @Composable BoxScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp, 24.dp, 24.dp, 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image spans the full column width at a fixed 140 dp height, and its content
        // description is a literal English string rather than a resource.
        Image(
            painter = painterResource(2131165453),
            contentDescription = "Coach info",
            modifier = Modifier.fillMaxWidth().height(140.dp)
        )
        // Spacing follows a fixed rhythm: 32 dp around the title and 8 dp between body paragraphs.
        Spacer(Modifier.size(32.dp))
        // The title adds 24 dp of horizontal padding to the column's own 24 dp, so it wraps 48 dp
        // in from each card edge. The body texts wrap at 24 dp.
        Text(
            text = stringResource(2131951796),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            textAlign = TextAlign.Center,
            style = TitleTextStyle
        )
        Spacer(Modifier.size(32.dp))
        Text(
            text = stringResource(2131951792),
            modifier = Modifier.fillMaxWidth(),
            style = BodyTextStyle
        )
        Spacer(Modifier.size(8.dp))
        Text(
            text = stringResource(2131951793),
            modifier = Modifier.fillMaxWidth(),
            style = BodyTextStyle
        )
        Spacer(Modifier.size(8.dp))
        Text(
            text = stringResource(2131951794),
            modifier = Modifier.fillMaxWidth(),
            style = BodyTextStyle
        )
        Spacer(Modifier.size(8.dp))
        Text(
            text = stringResource(2131951795),
            modifier = Modifier.fillMaxWidth(),
            style = BodyTextStyle
        )
    }
}
