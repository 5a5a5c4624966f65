package com.pelbetra.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

/**
 * Android helpers: density conversion, soft keyboard, locale, API level and context checks.
 */
public final class AndroidUtils {

    private AndroidUtils() {
        throw new AssertionError("Cannot instantiate.");
    }

    /**
     * @param dp size in density-independent pixels
     * @return the size in pixels on this device's screen
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * @param px size in pixels
     * @return the size in density-independent pixels on this device's screen
     */
    public static int pxToDp(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Hides the soft keyboard from the activity's focused view (or its window).
     *
     * @return true if the keyboard was hidden
     */
    public static boolean hideKeyboard(Activity activity) {
        if (activity == null) {
            return false;
        }
        View view = activity.getCurrentFocus();
        if (view == null && activity.getWindow() != null) {
            view = activity.getWindow().getDecorView();
        }
        return hideKeyboard(view);
    }

    /**
     * Hides the soft keyboard from the window the view belongs to.
     *
     * @return true if the keyboard was hidden
     */
    public static boolean hideKeyboard(View view) {
        if (view == null) {
            return false;
        }
        InputMethodManager imm = getInputMethodManager(view.getContext());
        return imm != null && imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Focuses the view and shows the soft keyboard for it.
     *
     * @return true if the keyboard was shown
     */
    public static boolean showKeyboard(View view) {
        if (view == null) {
            return false;
        }
        view.requestFocus();
        InputMethodManager imm = getInputMethodManager(view.getContext());
        return imm != null && imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Shows the soft keyboard for the activity's focused view.
     *
     * @return true if the keyboard was shown
     */
    public static boolean showKeyboard(Activity activity) {
        if (activity == null) {
            return false;
        }
        View view = activity.getCurrentFocus();
        if (view != null) {
            return showKeyboard(view);
        }
        InputMethodManager imm = getInputMethodManager(activity);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            return true;
        }
        return false;
    }

    /**
     * @return the locale the context's resources use (the first of the user's list on N and
     * newer), the default locale when there is no context
     */
    public static Locale getLocale(Context context) {
        if (context == null) {
            return Locale.getDefault();
        }
        Configuration configuration = context.getResources().getConfiguration();
        if (canTarget(Build.VERSION_CODES.N)) {
            return configuration.getLocales().isEmpty() ? Locale.getDefault() : configuration.getLocales().get(0);
        }
        //noinspection deprecation
        return configuration.locale == null ? Locale.getDefault() : configuration.locale;
    }

    /**
     * @param apiLevel Android API level
     * @return true if the device runs the given API level or a newer one
     */
    public static boolean canTarget(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    /**
     * A context is alive unless it is (or wraps) an activity that is finishing or destroyed; used
     * before Glide loads, which fail on a destroyed activity.
     *
     * @return false for a null context or a finishing/destroyed activity
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            return true;
        }
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    private static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                break;
            }
            current = base;
        }
        return null;
    }

    private static InputMethodManager getInputMethodManager(Context context) {
        return context == null ? null : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
