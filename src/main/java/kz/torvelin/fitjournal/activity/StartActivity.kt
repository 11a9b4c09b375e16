package kz.torvelin.fitjournal.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.ui.SplashPage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import service.AppService

@AndroidEntryPoint
class StartActivity : ComponentActivity() {

    @Inject
    lateinit var appService: AppService

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        // Hilt injects appService during super.onCreate; enableEdgeToEdge above runs before it and
        // must not use it.
        super.onCreate(savedInstanceState)

        setContent {
            // Injection has finished by here.
            SplashPage(this@StartActivity)
        }
    }
}
