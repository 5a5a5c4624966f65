/*
 * Shows a short-lived text banner, optionally with a tinted icon, as an overlay over an Activity's
 * content or inside a given ViewGroup. It fades in and then fades out after a fixed delay. Callers
 * get an instance from a makeText factory or a constructor and chain with* setters, which only
 * store values. show() then applies the stored values to the views bound by ButterKnife, schedules
 * hide(), attaches the view and starts the fade-in. hide() fades the view out and detaches it from
 * its parent, so settings made after show() have no effect.
 */
package com.pelbetra.base.views;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.animation.BaseAnimatorListener;
import com.pelbetra.base.utils.AndroidUtils;

public class HoneyToast extends RelativeLayout {

  /**
   * Delay from show() until hide() starts. The 200 ms fade-in runs within this delay, and the 200
   * ms fade-out comes after it.
   */
  private static final int TIME_SHORT_MS = 2000;
  private static final int TIME_LONG_MS = 3500;
  private static final int TIME_ANIMATION_MS = 200;

  public enum Duration {
    SHORT,
    LONG
  }

  /**
   * Used for inflation and resource lookups. It is the application context when the toast is built
   * from an Activity or Fragment, and the group's own context when built from a ViewGroup.
   */
  private Context context;
  /**
   * The constructors set at most one of activity and layout, and show() attaches the view to
   * whichever one is non-null.
   */
  private Activity activity;
  private ViewGroup layout;

  private String text;
  private boolean shadow;

  private int textColor = Color.WHITE;
  private int layoutGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
  private int backgroundColor = 0xCC000000;

  private Drawable drawable;
  private Duration duration = Duration.SHORT;

  /**
   * Bound in init(): loafRoot takes the gravity, loafWrap the tinted background, and loafText the
   * message and the icon.
   */
  @BindView(R.id.view_honey_toast_loaf_root) protected RelativeLayout loafRoot;
  @BindView(R.id.view_honey_toast_loaf_wrap) protected RelativeLayout loafWrap;
  @BindView(R.id.view_honey_toast_loaf_text) protected TextView loafText;

  /**
   * When activity is null this returns before inflating, so the bound views stay unset.
   */
  public HoneyToast(Activity activity) {
    super(activity);
    if (activity == null) {
      return;
    }
    this.activity = activity;
    this.context = activity.getApplicationContext();

    init();
  }

  /**
   * layout must be non-null, because its context is read before anything else.
   */
  public HoneyToast(final ViewGroup layout) {
    super(layout.getContext());
    this.layout = layout;
    this.context = layout.getContext();

    init();
  }

  /**
   * Returns early in the same way as the Activity constructor when the fragment has no activity.
   */
  public HoneyToast(Fragment fragment) {
    super(fragment.getActivity());
    if (fragment.getActivity() == null) {
      return;
    }
    this.activity = fragment.getActivity();
    this.context = activity.getApplicationContext();

    init();
  }

  /**
   * Inflates the layout into this view and binds the three views. Alpha starts at 0 so that show()
   * fades in from invisible.
   */
  private void init() {
    LayoutInflater.from(context).inflate(R.layout.view_honey_toast, this, true);
    ButterKnife.bind(this, this);

    setAlpha(0f);
  }

  /**
   * The resource is resolved now through the stored context, so the text is fixed at call time.
   */
  public HoneyToast withText(@StringRes int textRes) {
    withText(context.getString(textRes));
    return this;
  }

  public HoneyToast withText(String text) {
    this.text = text;
    return this;
  }

  public HoneyToast withTextColor(int textColor) {
    this.textColor = textColor;
    return this;
  }

  public HoneyToast withGravity(int layoutGravity) {
    this.layoutGravity = layoutGravity;
    return this;
  }

  public HoneyToast withBackgroundColor(int backgroundColor) {
    this.backgroundColor = backgroundColor;
    return this;
  }

  /**
   * When true, show() uses the shadowed background drawable instead of the plain one.
   */
  public HoneyToast withShadow(boolean shadow) {
    this.shadow = shadow;
    return this;
  }

  /**
   * The drawable is loaded now, but it is tinted with the text color only when show() runs.
   */
  public HoneyToast withIcon(@DrawableRes int drawableRes) {
    withIcon(ContextCompat.getDrawable(context, drawableRes));
    return this;
  }

  public HoneyToast withIcon(Drawable drawable) {
    this.drawable = drawable;
    return this;
  }

  public HoneyToast withDuration(Duration duration) {
    this.duration = duration;
    return this;
  }

  /**
   * Calling this twice on one instance would add a view that already has a parent, which Android
   * rejects with an exception.
   */
  public void show() {
    constructGravity(layoutGravity);
    constructBackground(context, backgroundColor, shadow);
    constructText(text, textColor);
    constructIcon(drawable, textColor);
    constructTimer(duration, this);

    // On an Activity the toast fills the whole content area, so the gravity can place the banner
    // anywhere in it.
    if (activity != null) {
      activity.addContentView(this, new RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    } else if (layout != null) {
      // Inside a ViewGroup the root's layout padding is cleared, so the banner sits against the
      // group's edges.
      loafRoot.setPadding(0, 0, 0, 0);
      layout.addView(this, new RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    } else {
      throw new RuntimeException("HoneyToast needs a non null Activity, Fragment, or ViewGroup");
    }

    this.animate()
        .alpha(1)
        .setDuration(TIME_ANIMATION_MS)
        .start();
  }

  /**
   * Runs from the timer set in show(), but it may also be called earlier. If it runs again after
   * the view has been removed, it finds no parent and removes nothing.
   */
  public void hide() {
    this.animate()
        .alpha(0)
        .setListener(new BaseAnimatorListener() {
          @Override
          public void onAnimationEnd(Animator animation) {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
              parent.removeView(HoneyToast.this);
            }
          }
        })
        .setDuration(TIME_ANIMATION_MS)
        .start();
  }

  private void constructGravity(int gravity) {
    loafRoot.setGravity(gravity);
  }

  private void constructBackground(Context context, int backgroundColor, boolean shadow) {
    int backgroundRes = shadow ? R.drawable.bg_honey_toast_shadow : R.drawable.bg_honey_toast;
    // The cast requires both background resources to be layer-list drawables. SRC_ATOP paints the
    // color over the layers' pixels while keeping their alpha shape.
    LayerDrawable background = (LayerDrawable) ContextCompat.getDrawable(context, backgroundRes);
    if (background != null) {
      background.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
    }
    loafWrap.setBackground(background);
  }

  private void constructText(String text, int textColor) {
    loafText.setText(text);
    loafText.setTextColor(textColor);
  }

  /**
   * With no icon, nothing changes. Otherwise the icon takes the text color, sits left of the text
   * with 8 dp of spacing, and keeps its intrinsic size.
   */
  private void constructIcon(Drawable drawable, int textColor) {
    if (drawable != null) {
      drawable.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP);
      loafText.setCompoundDrawablePadding(AndroidUtils.dpToPx(8));
      loafText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
  }

  /**
   * Picks the delay from the duration and posts hide() on this view's queue. show() passes this
   * instance as loaf.
   */
  private void constructTimer(Duration duration, HoneyToast loaf) {
    switch (duration) {
      case SHORT:
        postDelayed(loaf::hide, TIME_SHORT_MS);
        break;
      case LONG:
        postDelayed(loaf::hide, TIME_LONG_MS);
        break;
    }
  }

  /**
   * Every overload without a duration uses SHORT. Overloads that take a string resource resolve it
   * through the host and then delegate to the String variant. The result is not visible until
   * show() is called.
   */
  public static HoneyToast makeText(Activity activity, @StringRes int textRes) {
    return makeText(activity, textRes, HoneyToast.Duration.SHORT);
  }

  public static HoneyToast makeText(Activity activity, @StringRes int textRes, HoneyToast.Duration duration) {
    return makeText(activity, activity.getString(textRes), duration);
  }

  public static HoneyToast makeText(Activity activity, String text) {
    return makeText(activity, text, HoneyToast.Duration.SHORT);
  }

  public static HoneyToast makeText(Activity activity, String text, HoneyToast.Duration duration) {
    return new HoneyToast(activity).withText(text).withDuration(duration);
  }

  public static HoneyToast makeText(Fragment fragment, @StringRes int textRes) {
    return makeText(fragment, textRes, HoneyToast.Duration.SHORT);
  }

  public static HoneyToast makeText(Fragment fragment, @StringRes int textRes, HoneyToast.Duration duration) {
    // Fragment.getString throws if the fragment is not attached to a context.
    return makeText(fragment, fragment.getString(textRes), duration);
  }

  public static HoneyToast makeText(Fragment fragment, String text) {
    return makeText(fragment, text, HoneyToast.Duration.SHORT);
  }

  public static HoneyToast makeText(Fragment fragment, String text, HoneyToast.Duration duration) {
    return new HoneyToast(fragment).withText(text).withDuration(duration);
  }

  public static HoneyToast makeText(ViewGroup viewGroup, @StringRes int textRes) {
    return makeText(viewGroup, textRes, HoneyToast.Duration.SHORT);
  }

  public static HoneyToast makeText(ViewGroup viewGroup, @StringRes int textRes, HoneyToast.Duration duration) {
    return makeText(viewGroup, viewGroup.getContext().getString(textRes), duration);
  }

  public static HoneyToast makeText(ViewGroup viewGroup, String text) {
    return makeText(viewGroup, text, HoneyToast.Duration.SHORT);
  }

  public static HoneyToast makeText(ViewGroup viewGroup, String text, HoneyToast.Duration duration) {
    return new HoneyToast(viewGroup).withText(text).withDuration(duration);
  }
}
