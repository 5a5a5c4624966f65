package com.pelbetra.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does: the launcher activity that the manifest names, then each activity
 * that the running one starts, until the app settles on a screen.
 */
public final class AppRunner {

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /** The launcher activity of the manifest, resolved through the package manager. */
    public static Intent launcherIntent() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return intent.setClassName(pkg, found.get(0).activityInfo.name);
    }

    /**
     * Launches the launcher activity and follows the activities it starts (see {@link #settle}).
     */
    public Activity launch(long quietMillis, long timeoutMillis) throws Exception {
        return launch(null, quietMillis, timeoutMillis);
    }

    /** As {@link #launch(long, long)}, waiting for an activity of the {@code expected} type. */
    public Activity launch(Class<? extends Activity> expected, long quietMillis, long timeoutMillis) throws Exception {
        handPushToken();
        return settle(start(launcherIntent()), expected, quietMillis, timeoutMillis);
    }

    /**
     * As Firebase Cloud Messaging does at the app's first start: hands the messaging service that the
     * manifest names a new token of this device, which it keeps in the app's data.
     */
    @SuppressWarnings("unchecked")
    private static void handPushToken() throws ClassNotFoundException {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences pushService = application.getSharedPreferences("push-service", Context.MODE_PRIVATE);
        if (pushService.contains("token")) {
            return;
        }
        String token = "device-token-" + UUID.randomUUID();
        pushService.edit().putString("token", token).commit();
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(application.getPackageName());
        String service = application.getPackageManager().queryIntentServices(intent, 0).get(0).serviceInfo.name;
        ((FirebaseMessagingService) Robolectric.setupService((Class<? extends Service>) Class.forName(service))).onNewToken(token);
    }

    /**
     * Runs the main looper, starting each activity that the running one starts, until an activity of
     * the {@code expected} type (any, when null) runs and no new activity has started for
     * {@code quietMillis}, or {@code timeoutMillis} pass. Waiting for the expected screen keeps a slow
     * machine from being read as a settled one.
     *
     * @return the activity the app settled on
     */
    public Activity settle(Activity current, Class<? extends Activity> expected, long quietMillis, long timeoutMillis)
            throws Exception {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline && (System.currentTimeMillis() - quietSince < quietMillis
                || expected != null && !expected.isInstance(current))) {
            // the app's clock moves with the wall clock, so its animations and delayed work run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // activities started close together (a task stack, or one screen that several screens ask for at once) come
            // up together, as Android starts them a while after the request, in the order they were started; those
            // started before one that clears the task are gone with the task before they come up
            List<Intent> started = new ArrayList<>();
            while (startedSince(current, started) > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(100);
            }
            for (int i = started.size() - 1; i > 0; i--) {
                if ((started.get(i).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    started = started.subList(i, started.size());
                    break;
                }
            }
            for (Intent next : started) {
                current = start(next);
                quietSince = System.currentTimeMillis();
            }
            if (started.isEmpty()) {
                Thread.sleep(50);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws ClassNotFoundException, PackageManager.NameNotFoundException {
        if (intent.getComponent() == null) {
            intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity running = deliverToRunning(intent, type);
        if (running != null) {
            return running;
        }
        // as Android does: the covered activity pauses, the new one comes up, the covered one stops; a task
        // cleared by the intent, or a covered activity that finished, is destroyed
        ActivityController<? extends Activity> covered = controllers.isEmpty() ? null : controllers.get(controllers.size() - 1);
        if (covered != null) {
            covered.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (covered != null) {
            covered.stop();
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> cleared : controllers) {
                cleared.destroy();
            }
            controllers.clear();
        } else if (covered != null && covered.get().isFinishing()) {
            covered.destroy();
            controllers.remove(covered);
        }
        controllers.add(controller);
        return controller.get();
    }

    /**
     * As Android does for a launch mode of the manifest that keeps one instance (singleTask and singleInstance, or
     * singleTop on top): the running instance comes forward, what stands above it finishes, and it gets the intent.
     *
     * @return that instance, or null when a new one comes up
     */
    private Activity deliverToRunning(Intent intent, Class<? extends Activity> type) throws PackageManager.NameNotFoundException {
        int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        int index = controllers.size() - 1;
        while (index >= 0 && controllers.get(index).get().getClass() != type) {
            index--;
        }
        if (index < 0 || mode == ActivityInfo.LAUNCH_MULTIPLE || mode == ActivityInfo.LAUNCH_SINGLE_TOP && index < controllers.size() - 1) {
            return null;
        }
        ActivityController<? extends Activity> running = controllers.get(index);
        ActivityController<? extends Activity> top = controllers.get(controllers.size() - 1);
        top.pause();
        while (controllers.size() > index + 1) {
            ActivityController<? extends Activity> above = controllers.remove(controllers.size() - 1);
            above.get().finish();
            if (above == top) {
                above.stop();
            }
            above.destroy();
        }
        if (running != top) {
            running.restart();
        }
        running.newIntent(intent).resume();
        return running.get();
    }

    /** Adds the activities started since the last look to {@code started}, in the order they were started: their number. */
    private static int startedSince(Activity current, List<Intent> started) {
        int size = started.size();
        for (Intent next = shadowOf(current).getNextStartedActivity(); next != null; next = shadowOf(current).getNextStartedActivity()) {
            started.add(size, next);
        }
        return started.size() - size;
    }

    /**
     * Runs the main looper until {@code condition} holds, or {@code timeoutMillis} pass.
     *
     * @return whether it holds
     */
    public static boolean until(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /**
     * As Android does when the activity on top has finished: the one below gets its result (when it
     * started it for one) and comes back, and the finished one is destroyed.
     *
     * @return the activity below, running again
     */
    public Activity back() {
        ActivityController<? extends Activity> top = controllers.remove(controllers.size() - 1);
        ActivityController<? extends Activity> below = controllers.get(controllers.size() - 1);
        top.pause();
        below.restart();
        ShadowActivity.IntentForResult request = shadowOf(below.get()).getNextStartedActivityForResult();
        if (request != null) {
            shadowOf(below.get()).receiveResult(request.intent, shadowOf(top.get()).getResultCode(), shadowOf(top.get()).getResultIntent());
        }
        below.resume();
        top.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        return below.get();
    }

    /** The running activity stops and starts again, as when the person leaves the app and comes back. */
    public void leaveAndReturn() {
        ActivityController<? extends Activity> top = controllers.get(controllers.size() - 1);
        top.pause().stop();
        top.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view tree under {@code view}: one line a view with its class, id name and text. */
    public static String viewTree(View view) {
        StringBuilder out = new StringBuilder();
        appendTree(view, 0, out);
        return out.toString();
    }

    private static void appendTree(View view, int depth, StringBuilder out) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException noName) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                appendTree(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** Every text that a shown TextView under {@code view} holds. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    /** The first shown TextView under {@code view} whose text holds {@code text}, or null. */
    public static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps {@code view} as a finger does: a touch at the centre of its visible part, sent to the window of
     * {@code activity}, so that a view with no size, or one that another covers, is not reached.
     */
    public static void tap(Activity activity, View view) {
        Rect visible = new Rect();
        assertTrue("not shown: " + view, view.isShown() && view.getGlobalVisibleRect(visible) && !visible.isEmpty());
        touch(activity, visible.exactCenterX(), visible.exactCenterY());
    }

    /** Taps the first {@code text} in {@code view} as a finger does: a touch on its middle letter, sent to the window of {@code activity}. */
    public static void tapText(Activity activity, TextView view, String text) {
        assertTrue("not shown: " + view, view.isShown());
        int at = view.getText().toString().indexOf(text) + text.length() / 2;
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(at);
        int[] origin = new int[2];
        view.getLocationInWindow(origin);
        touch(activity, origin[0] + view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at),
                origin[1] + view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f);
    }

    /**
     * Loads the page of {@code web} again, its client told that the page starts and finishes, as a phone's WebView
     * tells it of each page (Robolectric's does only once asked).
     */
    public static void reloadTellingClient(WebView web) {
        ShadowWebView page = shadowOf(web);
        page.performSuccessfulPageLoadClientCallbacks();
        web.loadUrl(page.getLastLoadedUrl());
    }

    /** Runs {@code call} as a page's script calls the app's JavaScript bridge, on a thread of its own. */
    public static void script(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call);
        thread.start();
        thread.join();
    }

    private static void touch(Activity activity, float x, float y) {
        View window = activity.getWindow().getDecorView();
        long time = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a finger up across {@code view}, through the window of {@code activity}, as a person scrolls to what lies below. */
    public static void swipeUp(Activity activity, View view) throws InterruptedException {
        Rect visible = new Rect();
        view.getGlobalVisibleRect(visible);
        View window = activity.getWindow().getDecorView();
        float x = visible.exactCenterX();
        long time = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, visible.bottom - 1, 0));
        for (int step = 1; step <= 10; step++) {
            float y = visible.bottom - 1 - step * (visible.height() - 2) / 10f;
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 30, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 330, MotionEvent.ACTION_UP, x, visible.top + 1, 0));
        until(() -> false, 1000);
    }

    /**
     * Draws the activity's window, as the phone draws its frames (which moves pagers and drawers), until
     * {@code condition} holds, or {@code timeoutMillis} pass.
     *
     * @return whether it holds
     */
    public static boolean drawnUntil(Activity activity, BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        View screen = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        return until(() -> {
            screen.draw(new Canvas(frame));
            return condition.getAsBoolean();
        }, timeoutMillis);
    }

    /** The contrast ratio of a text colour, its alpha blended over {@code background}, on that background: 1 (none) to 21. */
    public static double contrast(int text, int background) {
        float alpha = Color.alpha(text) / 255f;
        double[] luminance = {Color.luminance(Color.rgb(
                Math.round(Color.red(text) * alpha + Color.red(background) * (1 - alpha)),
                Math.round(Color.green(text) * alpha + Color.green(background) * (1 - alpha)),
                Math.round(Color.blue(text) * alpha + Color.blue(background) * (1 - alpha)))),
                Color.luminance(background)};
        return (Math.max(luminance[0], luminance[1]) + 0.05) / (Math.min(luminance[0], luminance[1]) + 0.05);
    }

    /** What {@code window} (a window's root view) draws, as the phone draws a frame of it. */
    public static Bitmap drawn(View window) {
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(frame));
        return frame;
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        Bitmap bitmap = drawn(activity.getWindow().getDecorView());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
