/*
 * Builds the view shown inside a TipTool overlay: an optional image, title and body stacked
 * vertically and centred. style stores the three values, and getView, which HintCase calls when
 * the block is shown, creates new views from them on each call. Builder wraps a single holder
 * instance.
 */
package com.pelbetra.base.utils.tiptool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolio.hintcase.HintCase;
import com.alvolio.hintcaseassets.hintcontentholders.HintContentHolder;
import com.pelbetra.base.R;

/**
 * Content holder for a tip tool tooltip
 */
public class TipToolContentHolder extends HintContentHolder {
    /**
     * Set by style(); getView leaves out a null image and a null or empty title or body.
     */
    private Drawable image;
    private String title;
    private String body;

    /** Style the tooltip content */
    public void style(Drawable image, String title, String body) {
        this.image = image;
        this.title = title;
        this.body = body;
    }

    @Override
    public View getView(Context context, HintCase hintCase, ViewGroup container){
        // Fills the container and centres its children; they are added image first, then title,
        // then body.
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setGravity(Gravity.CENTER);
        layout.setHorizontalGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);

        if (image != null) {
            layout.addView(getImage(context));
        }

        if (!TextUtils.isEmpty(title)) {
            layout.addView(getTitle(context));
        }

        if (!TextUtils.isEmpty(body)) {
            layout.addView(getBody(context));
        }

        return layout;

    }

    /** Returns an image view to show as image */
    private ImageView getImage(Context context) {
        ImageView imageView = new ImageView(context);
        // Margins are raw pixels: 20 left, right and bottom, none at the top. setAdjustViewBounds
        // lets the 200 by 200 pixel cap apply, and CENTER_INSIDE keeps the aspect ratio.
        imageView.setLayoutParams(getContentParams(20, 0, 20, 20));
        imageView.setMaxHeight(200);
        imageView.setMaxWidth(200);
        imageView.setImageDrawable(image);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setAdjustViewBounds(true);

        return imageView;
    }

    /** Returns a title pre-styled */
    private View getTitle(Context context){
        // The TipTitle appearance is applied as a span over the whole string, with flags 0, rather
        // than set on the TextView.
        TextAppearanceSpan appearanceSpan = new TextAppearanceSpan(context, R.style.TipTitle);
        SpannableString spannableTitle = new SpannableString(this.title);
        spannableTitle.setSpan(appearanceSpan, 0, spannableTitle.length(), 0);
        TextView titleTextView = new TextView(context);
        // 40 px side margins, 20 px top and bottom.
        titleTextView.setLayoutParams(getContentParams(40, 20, 40,20));
        titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleTextView.setText(spannableTitle);

        return titleTextView;
    }

    /** Returns the body, preset to a body style*/
    private View getBody(Context context){
        // Same layout as the title, but styled with TipBody.
        TextAppearanceSpan appearanceSpan = new TextAppearanceSpan(context, R.style.TipBody);
        SpannableString spannableBody = new SpannableString(this.body);
        spannableBody.setSpan(appearanceSpan, 0, spannableBody.length(), 0);
        TextView titleTextView = new TextView(context);
        titleTextView.setLayoutParams(getContentParams(40, 20, 40,20));
        titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleTextView.setText(spannableBody);

        return titleTextView;
    }

    /** Builds wrap-content layout params with the given margins */
    private LinearLayout.LayoutParams getContentParams(int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(left, top, right, bottom);
        return layoutParams;
    }

    /** Builder for tooltip contents */
    public static class Builder{
        /**
         * One holder per Builder: setStyle and build return that same instance, so reusing a
         * Builder restyles a holder already handed out.
         */
        private TipToolContentHolder blockInfo = new TipToolContentHolder();
        public TipToolContentHolder setStyle(Drawable image, String title, String body){
            blockInfo.style(image, title, body);
            return blockInfo;
        }

        public TipToolContentHolder build(){
            return blockInfo;
        }
    }
}
