package di

import app.ui.MainActivityInjector
import app.ui.StartActivityInjector

/** An activity's component: it reaches the application's singletons through appComponentImpl. */
class AppComponent(@JvmField val appComponentImpl: AppComponentImpl) : MainActivityInjector, StartActivityInjector
