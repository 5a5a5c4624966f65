/*
 * A RelativeLayout that inflates its own layout holding an uploaded image over a placeholder icon,
 * placeholder text and a progress bar. The constructor chain ends in the three-argument form,
 * which inflates, binds the child fields and applies the optional placeholder and placeholder_text
 * XML attributes through the same setters callers use. setImage loads a URL into the image view
 * with Glide, while toggleAnimation switches between the progress bar and the placeholder views.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.IllegalFormatException;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pelbetra.base.R;
import com.pelbetra.base.utils.AndroidUtils;

public class HoneyInputImageView extends RelativeLayout {

    //-------------------------------------------------------------------
    // Bind Views
    //-------------------------------------------------------------------

    @BindView(R.id.view_honey_input_container)
    protected RelativeLayout container;
    @BindView(R.id.view_honey_input_image)
    protected ImageView imgUploaded;
    @BindView(R.id.view_honey_input_image_progress)
    protected ProgressBar progressBar;
    @BindView(R.id.view_honey_input_image_placeholder_image)
    protected ImageView imgPlaceholder;
    @BindView(R.id.view_honey_input_image_placeholder_text)
    protected TextView txtPlaceholder;

    //-------------------------------------------------------------------
    // Constructors
    //-------------------------------------------------------------------

    public HoneyInputImageView(Context context) {
        // Both shorter constructors forward to the three-argument one, so inflation and binding
        // happen exactly once per instance.
        this(context, null);
    }
    public HoneyInputImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public HoneyInputImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as root and attach set to true puts the children inside this view,
        // which is why binding uses this as its source.
        LayoutInflater.from(context).inflate(R.layout.view_honey_input_image, this, true);
        ButterKnife.bind(this, this);

        // attrs is null when the view is built from code, and then no attributes are read.
        if(attrs != null){

            TypedArray attributes = getContext()
                    .getTheme()
                    .obtainStyledAttributes(
                            attrs,
                            R.styleable.HoneyInputImageView,
                            0,
                            0
                    );

            try {

                // Each setter runs only when its attribute is present; the placeholder image then
                // gets the default 75 dp size and black tint.
                if(attributes.hasValue(R.styleable.HoneyInputImageView_placeholder)){
                    setImagePlaceholder(attributes.getResourceId(R.styleable.HoneyInputImageView_placeholder, 0));
                }

                if(attributes.hasValue(R.styleable.HoneyInputImageView_placeholder_text)){
                    // A string read from XML is formatted with no arguments, so text with a stray
                    // percent sign falls back to being shown raw.
                    setTextPlaceHolder(attributes.getString(R.styleable.HoneyInputImageView_placeholder_text));
                }

            } finally {
                // Recycling in finally returns the TypedArray even if one of the setters throws.
                attributes.recycle();
            }
        }
    }

    //-------------------------------------------------------------------
    // Getter/Setters
    //-------------------------------------------------------------------

    public void setImage(String url){
        // Glide loads the URL asynchronously and cross-fades the result into the image view once
        // it arrives.
        Glide
                .with(getContext())
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imgUploaded);
    }

    public void setImagePlaceholder(@DrawableRes int res){
        setImagePlaceholder(res, 75);
    }
    public void setImagePlaceholder(@DrawableRes int res, int dp){
        setImagePlaceholder(res, dp, Color.BLACK);
    }
    public void setImagePlaceholder(@DrawableRes int res, int dp, @ColorInt int color){
        Drawable drawable = ContextCompat.getDrawable(getContext(), res);
        // SRC_ATOP paints the drawable's opaque pixels in the given color while keeping its shape.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        imgPlaceholder.setImageDrawable(drawable);

        // The cast needs this RelativeLayout to be the placeholder's parent. Width and height get
        // the same converted dp value, so the placeholder is square; for example, 75 dp in both
        // directions.
        LayoutParams params = (LayoutParams) imgPlaceholder.getLayoutParams();
        params.height = AndroidUtils.dpToPx(dp);
        params.width = AndroidUtils.dpToPx(dp);
        imgPlaceholder.setLayoutParams(params);
    }

    public void setTextPlaceHolder(@StringRes int message, Object... params){
        setTextPlaceHolder(getContext().getString(message), params);
    }
    public void setTextPlaceHolder(String message, Object... params){
        try {
            // Formats with the configuration's locale; if message has a bad or unmatched format
            // specifier, String.format throws IllegalFormatException and the raw message is shown
            // instead. Example: "Add %d photos" with no params shows that text unformatted.
            txtPlaceholder.setText(String.format(getResources().getConfiguration().locale, message, params));
        } catch (IllegalFormatException e) {
            txtPlaceholder.setText(message);
        }
    }

    //-------------------------------------------------------------------
    // Core
    //-------------------------------------------------------------------

    public void toggleAnimation(){
        // The progress bar's visibility is the only state this uses: VISIBLE means loading. Each
        // call flips it, hiding the placeholders while loading and showing them again afterwards.
        // INVISIBLE keeps each view's space, so the layout does not shift.
        boolean enabled = progressBar.getVisibility() == View.VISIBLE;

        progressBar.setVisibility(enabled?View.INVISIBLE:View.VISIBLE);
        txtPlaceholder.setVisibility(enabled?View.VISIBLE:View.INVISIBLE);
        imgPlaceholder.setVisibility(enabled?View.VISIBLE:View.INVISIBLE);
    }

}
