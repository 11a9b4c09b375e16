/*
 * Runs setup for an activity once its context is available, and the stored index chooses which
 * setup runs. Index 0 fills a MainActivity's navigation manager, menu manager and version string
 * from the app component. Index 1 fills a StartActivity's navigation manager. Any other index
 * installs the AppCompat view factory and passes the saved AppCompat state to the delegate's
 * onCreate. For indexes 0 and 1, the activity's injected flag limits the field filling to one run
 * per activity instance.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import di.AppComponent;
import di.AppComponentImpl;
import kz.torvelin.fitjournal.activity.MainActivity;
import kz.torvelin.fitjournal.activity.StartActivity;
import menu.MenuManager;
import app.navigation2.NavControllerStack;

public final class ActivityInitializer
implements OnContextAvailableListener {
    /**
     * Selects the branch in onContextAvailable: 0 for MainActivity, 1 for StartActivity, and any
     * other value for the AppCompat delegate path; the activity must be of the class that branch
     * casts to.
     */
    public final int index;
    public final ComponentActivity activity;

    public ActivityInitializer(ComponentActivity activityContext, int n) {
        this.index = n;
        this.activity = activityContext;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.index) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.activity;
                // The flag is set before the providers are queried, so a repeated callback on the
                // same activity returns without replacing the injected instances.
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    AppComponentImpl appComponentImpl = ((AppComponent) (MainActivityInjector) mainActivity.generatedComponent()).appComponentImpl;
                    mainActivity.navigationManager = (NavControllerStack) appComponentImpl.navControllerStackProvider.get();
                    mainActivity.menuManager = (MenuManager) appComponentImpl.menuManagerProvider.get();
                    mainActivity.appVersion = "1.45.0";
                }
                return;
            }
            case 1: {
                StartActivity startActivity = (StartActivity) this.activity;
                if (!startActivity.injected) {
                    startActivity.injected = true;
                    startActivity.navigationManager = (NavControllerStack) ((AppComponent) (StartActivityInjector) startActivity.generatedComponent()).appComponentImpl.navControllerStackProvider.get();
                }
                return;
            }
            default: {
                AppCompatActivity appCompatActivity = (AppCompatActivity) this.activity;
                AppCompatDelegate appCompatDelegate = appCompatActivity.getDelegate();
                appCompatDelegate.installViewFactory();
                // The state saved under the "androidx:appcompat" key is consumed here and handed
                // to onCreate; on a fresh start with no saved state, the registry returns null.
                Bundle restored = appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                appCompatDelegate.onCreate(restored);
                return;
            }
        }
    }
}
