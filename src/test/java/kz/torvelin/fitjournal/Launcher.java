package kz.torvelin.fitjournal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import androidx.compose.ui.platform.ScreenDriver;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import kz.torvelin.fitjournal.activity.StartActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (../start): runs the app under Robolectric outside the test suite. It creates
 * the Application from the manifest, launches StartActivity, lets the main looper and coroutines
 * settle and prints what the screen shows; then it takes the steps of the file named by the
 * system property start.steps, one a line: {@code click TEXT}, {@code type FIELD = VALUE},
 * {@code back}, {@code refresh} (pulls the screen's pull-to-refresh area), {@code wait SECONDS} (then the notifications
 * posted), {@code restart}, printing the screen after each. Activities that the app starts are launched in turn (one started
 * with NEW_TASK and CLEAR_TASK finishes those before it, as on a device). The device has one Google account. An image the app asks for (the photo picker)
 * is a small file the run makes. Not a test: surefire's default includes skip it.
 */
@RunWith(AppTestRunner.class)
public class Launcher {
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** The time that wait steps have let pass. */
    private long waited;
    private int picked;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Launcher.class, "start"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String file = System.getProperty("start.steps", "");
        List<String> steps = file.isEmpty() ? List.of() : Files.readAllLines(Path.of(file));
        // The device's Google account, which Google Sign-In's stand-in signs in.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("fitjournal.user@gmail.com", "com.google"));
        launch(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        show("start");
        for (String raw : steps) {
            String step = raw.trim();
            if (step.isEmpty() || step.startsWith("#")) continue;
            String[] parts = step.split("\\s+", 2);
            String arg = parts.length > 1 ? unquote(parts[1]) : "";
            switch (parts[0]) {
                case "click": ScreenDriver.INSTANCE.click(arg); break;
                case "type": {
                    int eq = parts[1].indexOf('=');
                    ScreenDriver.INSTANCE.type(unquote(parts[1].substring(0, eq).trim()), unquote(parts[1].substring(eq + 1).trim()));
                    break;
                }
                case "back": ScreenDriver.INSTANCE.back(); break;
                case "refresh": ScreenDriver.INSTANCE.refresh(); break;
                case "wait": waitFor(Long.parseLong(arg) * 1000); break;
                case "restart": {
                    for (ActivityController<? extends Activity> c : controllers) c.pause().stop().destroy();
                    controllers.clear();
                    launch(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
                    break;
                }
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            show(step);
        }
    }

    /**
     * Advances the device's clock by the given time and fires the alarms then due, through
     * Robolectric's alarm manager. The app's own wall-clock reads (System.currentTimeMillis) are not
     * moved by Robolectric, so a wall-clock (RTC) alarm is due once the time waited so far reaches it.
     */
    private void waitFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        waited += millis;
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            boolean wallClock = alarm.type == AlarmManager.RTC || alarm.type == AlarmManager.RTC_WAKEUP;
            long now = wallClock ? System.currentTimeMillis() + waited : SystemClock.elapsedRealtime();
            if (alarm.triggerAtTime <= now) alarms.fireAlarm(alarm);
        }
        ShadowLooper.idleMainLooper();
        // The notifications posted so far, with the activity that tapping one opens.
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            Intent tap = n.contentIntent == null ? null : shadowOf(n.contentIntent).getSavedIntent();
            System.out.println("== notification: " + shadowOf(n).getContentTitle() + " / " + shadowOf(n).getContentText()
                    + (tap == null || tap.getComponent() == null ? "" : " -> opens " + tap.getComponent().getShortClassName()));
        }
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        controllers.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Settles the app, follows the activities it started, and prints the screen. */
    private void show(String after) throws Exception {
        int quiet = 0;
        for (int round = 0; round < 100; round++) {
            ShadowLooper.idleMainLooper();
            ScreenDriver.INSTANCE.settle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                for (ActivityController<? extends Activity> c : controllers) {
                    next = shadowOf(c.get()).getNextStartedActivity();
                    if (next != null) break;
                }
            }
            if (next == null) {
                // Work still running off the main thread (the stores' reads and writes) posts
                // back to it: the app has settled when nothing comes for a while.
                if (++quiet > 3) break;
                pass(100);
                if (!shadowOf(Looper.getMainLooper()).isIdle()) quiet = 0;
                continue;
            }
            quiet = 0;
            if (next.getComponent() == null && isImagePick(next)) {
                answerImagePick(next);
                continue;
            }
            // An intent for another app (a link, the store, a share) is shown, not launched.
            if (next.getComponent() == null) {
                System.out.println("== started: " + next);
                continue;
            }
            // An activity started for a result (Google's account picker) answers its caller
            // when it finishes.
            Activity caller = controllers.get(controllers.size() - 1).get();
            ShadowActivity.IntentForResult forResult = shadowOf(caller).getNextStartedActivityForResult();
            int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            if ((next.getFlags() & clearTask) == clearTask) {
                for (ActivityController<? extends Activity> c : controllers) c.pause().stop().destroy();
                controllers.clear();
            }
            launch(next);
            Activity started = controllers.get(controllers.size() - 1).get();
            if (forResult != null && started.isFinishing()) {
                shadowOf(caller).receiveResult(forResult.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
                controllers.remove(controllers.size() - 1).pause().stop().destroy();
            }
        }
        // Work off the main thread (the database, the backend stand-ins) and the app's short delays
        // land later: wait, up to five seconds, until the screen shows no progress, has stopped
        // changing and the main thread has nothing due within 1.5 s.
        String last = null;
        for (int i = 0, stable = 0; i < 200 && stable < 4 && !startPending(); i++) {
            pass(25);
            ScreenDriver.INSTANCE.settle();
            String now = ScreenDriver.INSTANCE.outline();
            long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
            boolean due = next > 0 && next - SystemClock.uptimeMillis() <= 1500;
            stable = now.equals(last) && !now.contains("Progress") && !due ? stable + 1 : 0;
            last = now;
        }
        // An activity that the app started meanwhile (after one of its delays) is followed first.
        if (startPending()) {
            show(after);
            return;
        }
        Activity top = controllers.get(controllers.size() - 1).get();
        System.out.println("== after: " + after + "  [" + top.getClass().getSimpleName() + "]");
        System.out.println(ScreenDriver.INSTANCE.outline());
    }

    private boolean startPending() {
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) return true;
        for (ActivityController<? extends Activity> c : controllers) {
            if (shadowOf(c.get()).peekNextStartedActivity() != null) return true;
        }
        return false;
    }

    /** Lets real time pass, and the app's clock with it, as on a device; runs what then falls due on the main thread. */
    private static void pass(long millis) throws InterruptedException {
        Thread.sleep(millis);
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private static boolean isImagePick(Intent intent) {
        return MediaStore.ACTION_PICK_IMAGES.equals(intent.getAction())
                || (intent.getType() != null && intent.getType().startsWith("image/"));
    }

    /** The app asks for an image (the photo picker): the run makes a small file and answers with it. */
    private void answerImagePick(Intent request) throws IOException {
        Activity top = controllers.get(controllers.size() - 1).get();
        picked++;
        File file = new File(top.getCacheDir(), "picked-" + picked + ".png");
        Files.write(file.toPath(), ("picked image " + picked).getBytes());
        shadowOf(top).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }
}
