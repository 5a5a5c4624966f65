/*
 * Shows one-off tooltips over views whose String tag matches a known Tip id, and remembers which
 * ones the user has closed. showFor posts a walk of the given view tree to a main-thread handler,
 * optionally after five seconds. recursiveViewFinder resolves tags through parseTag and
 * getTipForId and hands each match to showTooltip. showTooltip checks canShow, then opens a
 * HintCase overlay whose close listener calls markAsSeen, which saves the id through Preferences
 * and clears isShowing. The showing flag, counter and timestamp are shared instance fields, so a
 * second tooltip is refused while one is open, and restricted tips are rate-limited across the
 * whole instance.
 */
package com.pelbetra.base.utils.tiptool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;

import com.alvolio.hintcase.HintCase;
import com.alvolio.hintcase.RectangularShape;
import com.alvolio.hintcaseassets.contentholderanimators.FadeInContentHolderAnimator;
import com.alvolio.hintcaseassets.contentholderanimators.FadeOutContentHolderAnimator;
import com.alvolio.hintcaseassets.shapeanimators.RevealCircleShapeAnimator;
import com.alvolio.hintcaseassets.shapeanimators.RevealRectangularShapeAnimator;
import com.alvolio.hintcaseassets.shapeanimators.UnrevealCircleShapeAnimator;
import com.alvolio.hintcaseassets.shapes.CircularShape;
import com.pelbetra.base.R;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.services.CommunitiesService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Tooltip helper - shows a tooltip over an element identified with a tag until it has been dismissed
 */
@SuppressWarnings({"FieldCanBeLocal", "ConstantConditions"})
public class TipTool {
    // A view tagged with exactly this value is skipped together with its whole subtree.
    private static final String TIP_NO_TRAVERSE = "tip::no_traverse";
    // Marker substring: any String tag containing it is a candidate tip id.
    private static final String TIP = "tip::";
    // Cutout codes kept in Tip.highlight and switched on in showTooltip.
    private static final String CUTOUT_NONE = "N";
    private static final String CUTOUT_CIRCLE = "C";
    private static final String CUTOUT_RECTANGLE = "R";

    // Delay in ms before the search when showFor is asked to delay, minimum gap in ms between
    // restricted tips, and the show count at which restricted tips stop.
    private static final int RUNNER_DELAY = 5000;
    private static final int MIN_SHOW_TIME = 15000;
    private static final int MAX_SHOW_COUNT = 5;
    protected Context context;
    protected Preferences preferences;
    // Ids dismissed so far, loaded once from Preferences; markAsSeen appends to this same list and
    // writes it back whole.
    protected List<String> seenIds;
    protected Handler handler;
    protected int color;
    protected List<Tip> tips;

    // Whether an overlay is open, its id, how many tooltips this instance has shown, and when the
    // last one opened in epoch ms (0 before any).
    protected boolean isShowing;
    protected String idShowing;
    protected int showCount;
    protected long showDate;

    public TipTool(Context context, Preferences preferences, CommunitiesService communitiesService) {
        this.context = context;
        this.preferences = preferences;
        this.seenIds = preferences.getDismissedTooltipIds();
        // The accent colour is read once, with a blocking call, so it keeps the community current
        // at construction.
        this.color = communitiesService.getCurrentCommunityBlocking().getAccentColor();
        this.handler = new Handler(Looper.getMainLooper());

        this.idShowing = null;
        this.isShowing = false;
        this.showCount = 0;
        this.showDate = 0;

        // Lookup order for getTipForId; a Tip left out of this list is never shown.
        this.tips = new ArrayList<>();
        this.tips.add(Tip.SLIDE_OUT);
        this.tips.add(Tip.CREATE_POST);
        this.tips.add(Tip.SWITCH_PROFILE);
        this.tips.add(Tip.INVITE);
        this.tips.add(Tip.POST_NOTIFICATION);
        this.tips.add(Tip.GROUP_INFO);
    }

    /** Shows a tip on a page */
    public void showFor(Context context, ViewGroup parent, boolean delayTooltips) {
        // Resource feature switch; when false, nothing is scheduled.
        if (context.getResources().getBoolean(R.bool.config_tiptool)) {
            // Replaces the stored context, which showTooltip later casts to Activity, so it must
            // be an Activity whenever a tip can match.
            this.context = context;
            // The walk runs on the main looper, so it touches views on the UI thread; with
            // delayTooltips it starts after 5000 ms.
            handler.postDelayed(() -> recursiveViewFinder(parent), delayTooltips ? RUNNER_DELAY : 0);
        }
    }

    /** Marks a tip as seen */
    public void markAsSeen(String id) {
        if (context.getResources().getBoolean(R.bool.config_tiptool)) {
            // Add id to list if first time
            if (!contains(seenIds, id)) {
                seenIds.add(id);
                preferences.setDismissedTooltipIds(seenIds);
            }

            // Remove any ongoing runners
            if (handler != null && id.equals(idShowing)) {
                // Clears every pending callback on this handler, including searches scheduled by
                // showFor that have not run yet, not only those for this tip.
                handler.removeCallbacksAndMessages(null);
            }

            // Cleared even when the id is not the open tip, which lets the next search show
            // another tooltip.
            isShowing = false;
        }
    }

    /** Shows a tooltip on an element*/
    private void showTooltip(View target, Tip tip) {
        // Example: a restricted tip with showCount 2 and the last show 10000 ms ago is refused,
        // and after 15000 ms it passes. Once showCount reaches 5, every restricted tip is refused,
        // while unrestricted tips still show and still raise the count.
        if (canShow(tip)) {
            TipToolContentHolder.Builder contentBuilder = new TipToolContentHolder.Builder();
            // setStyle returns the filled holder directly, so build() is not needed; the media
            // drawable is null for tips without one.
            TipToolContentHolder content = contentBuilder.setStyle(tip.getMedia(context), tip.getTitle(context), tip.getBody(context));

            HintCase hintCase = new HintCase(((Activity) context).getWindow().getDecorView());
            hintCase.setBackgroundColor(darkenColor(color));
            hintCase.setHintBlock(content, new FadeInContentHolderAnimator(), new FadeOutContentHolderAnimator());
            // Closing the overlay is the path from showTooltip to markAsSeen, so a tip counts as
            // dismissed once the user closes it.
            hintCase.setOnClosedListener(() -> markAsSeen(tip.getId(context)));

            // Allow target to be cut out
            switch (tip.highlight) {
                case CUTOUT_RECTANGLE: {
                    hintCase.setTarget(target, new RectangularShape(), true);
                    hintCase.setShapeAnimators(new RevealRectangularShapeAnimator(), new UnrevealCircleShapeAnimator());
                    break;
                }
                case CUTOUT_CIRCLE: {
                    hintCase.setTarget(target, new CircularShape(), true);
                    hintCase.setShapeAnimators(new RevealCircleShapeAnimator(), new UnrevealCircleShapeAnimator());
                    break;
                }
                case CUTOUT_NONE: {
                    hintCase.setTarget(target, true);
                    break;
                }
            }
            hintCase.show();

            // Recorded after show(), so canShow refuses further tips until markAsSeen, and
            // restricted tips see the new count and time.
            idShowing = tip.getId(context);
            isShowing = true;
            showCount++;
            showDate = new Date().getTime();
        }
    }

    /** Whether the tip may be shown now */
    private boolean canShow(Tip tip) {
        // Do not show the tip if a tip is currently showing or if it has been seen and dismissed previously
        return !isShowing
                && !contains(seenIds, tip.getId(context))
                // Restricted tips only show after the min show time since the last tip
                // and while the max show count has not been reached
                && (!tip.isRestricted() || (showCount < MAX_SHOW_COUNT
                && new Date().getTime() - showDate >= MIN_SHOW_TIME));
    }

    private boolean contains(List<String> list, String id) {
        // Exact, case-sensitive match against the stored ids.
        return list.contains(id);
    }

    /** Make a darker color */
    private int darkenColor(int color) {
        float[] hsv = new float[3];
        // Converts to HSV and scales the value (brightness) by 0.8, leaving hue and saturation;
        // for example, a value of 1.0 becomes 0.8. Alpha is then set to 225 out of 255.
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f; // value component
        color = Color.HSVToColor(hsv);
        return ColorUtils.setAlphaComponent(color, 225);
    }

    /** Recursive view finder */
    private void recursiveViewFinder(ViewGroup parent) {

        // Iterate through view - for traverse through a wrapper we need recursion
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);

            // Do not traverse the following subviews
            if (view.getTag() instanceof String && view.getTag().equals(TIP_NO_TRAVERSE)) {
                continue;
            }

            // Recurse into children if needed
            if (view instanceof ViewGroup) {
                recursiveViewFinder((ViewGroup) view);
                continue;
            }

            // See if a tooltip is available
            String tagId = parseTag(view.getTag());
            if (tagId != null) {
                Tip tip = getTipForId(tagId);

                // If a tip is available show it
                if (tip != null) {
                    // Several tagged views can match in one pass, but once the first is shown,
                    // isShowing makes canShow refuse the rest.
                    showTooltip(view, tip);
                }
            }
        }
    }

    /** Parse the tag for a string and get the tooltip id from it */
    private String parseTag(Object tag) {
        // The marker may appear anywhere in the tag, not only at the start; the whole tag is
        // returned for exact comparison in getTipForId.
        if (tag instanceof String && ((String) tag).contains(TIP)) {
            return (String) tag;
        }

        return null;
    }

    /** Returns the tip whose id matches the tag */
    private Tip getTipForId(String tagId) {
        for (Tip tip : tips) {
            // Resolves each Tip's id resource and compares it with the full tag; the first match
            // in list order wins.
            if (context.getString(tip.id).equals(tagId)) {
                return tip;
            }
        }

        return null;
    }

    /** Available tooltips for views with tip ids set*/
    public enum Tip {

        /**
         * Arguments: id, title and body string resources, an optional drawable resource, the
         * cutout code, and whether canShow rate-limits the tip.
         */
        SLIDE_OUT(R.string.tip_feed_fragment_slideout, R.string.tip_feed_fragment_slideout_title, R.string.tip_feed_fragment_slideout_body, R.drawable.ic_pull_right, CUTOUT_CIRCLE, false),
        CREATE_POST(R.string.tip_main_activity_create, R.string.tip_main_activity_create_title, R.string.tip_main_activity_create_body, null, CUTOUT_CIRCLE, true),
        SWITCH_PROFILE(R.string.tip_main_activity_profile, R.string.tip_main_activity_profile_title, R.string.tip_main_activity_profile_body, null, CUTOUT_CIRCLE, true),
        INVITE(R.string.tip_slideout_menu_invite, R.string.tip_slideout_menu_invite_title, R.string.tip_slideout_menu_invite_body, null, CUTOUT_CIRCLE, false),
        POST_NOTIFICATION(R.string.tip_user_header_post_notification, R.string.tip_user_header_post_notification_title, R.string.tip_user_header_post_notification_body, null, CUTOUT_CIRCLE, true),
        GROUP_INFO(R.string.tip_group_view_header, R.string.tip_group_view_header_title, R.string.tip_group_view_header_body, null, CUTOUT_CIRCLE, false),
        ;

        private int id, title, body;
        private String highlight;
        /**
         * Boxed so that null can mean no image.
         */
        private Integer media;
        private boolean restricted;

        Tip(int id, int title, int body, Integer media, String highlight, boolean restricted) {
            this.id = id;
            this.title = title;
            this.body = body;
            this.media = media;
            this.highlight = highlight;
            this.restricted = restricted;
        }

        public String getId(Context context) {
            return context.getString(id);
        }

        public String getTitle(Context context) {
            return context.getString(title);
        }

        public String getBody(Context context) {
            return context.getString(body);
        }

        /** Returns the media if set */
        public Drawable getMedia(Context context) {
            // A null media gives a null drawable, which TipToolContentHolder leaves out.
            return media != null ? context.getDrawable(media) : null;
        }

        public boolean isRestricted() {
            return restricted;
        }

        @Override
        public String toString() {
            // Returns the id resource number, not the resolved tip string.
            return String.valueOf(id);
        }
    }
}
