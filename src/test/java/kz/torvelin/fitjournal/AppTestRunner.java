package kz.torvelin.fitjournal;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Starts each test the way a device starts the app's process: the manifest's ContentProviders
 * (androidx.startup's InitializationProvider, hence the initializers) are created before
 * Application.onCreate(), which stock Robolectric leaves out; and androidx.startup's static
 * AppInitializer is forgotten, since Robolectric reuses the sandbox across tests.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
            throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);

        Class<?> appInitializer =
                sandbox.getRobolectricClassLoader().loadClass("androidx.startup.AppInitializer");
        Field instance = appInitializer.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);

        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
