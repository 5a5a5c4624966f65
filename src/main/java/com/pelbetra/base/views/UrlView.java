/*
 * Shows a link preview card in one of two layouts and swaps between them on demand. The widget
 * fields point into whichever layout inflateLayout last built. setMeta picks the layout, then
 * fills title, description, host and either a thumbnail or a letter placeholder. Click handling is
 * stored as a flag and applied to the card's container by applyClickListener. That call happens
 * both when the flag changes and after each re-inflation, because the container is replaced with
 * the layout.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.pelbetra.base.databinding.ViewUrlBinding;
import com.pelbetra.base.databinding.ViewUrlSmallBinding;
import com.pelbetra.base.models.ChatMessage;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.UrlMeta;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.UrlUtils;

import java.util.Locale;

/**
 * Preview card of a link: image, title, description and, at the bottom, the link's host. Posts
 * and the link dialog show the large card (view_url), chat messages the small one
 * (view_url_small). Without a featured link the view is gone. With useUrlClickListener(true) a
 * tap opens the link; otherwise clicks go to the listener the caller sets.
 */
public class UrlView extends LinearLayout {

    /**
     * These widgets are reassigned on every re-inflation; references held elsewhere to the old
     * ones go stale.
     */
    private TextView title;
    private TextView body;
    private ImageView image;
    private FrameLayout imageContainer;
    private TextView imagePlaceholder;
    private RelativeLayout container;
    private RelativeLayout bottomDetail;
    private TextView bottomText;

    /**
     * Null until the first inflation, so the first inflateLayout call always builds a layout.
     */
    private Boolean large;
    private boolean useUrlClickListener;
    /**
     * Kept as a flag so the choice survives a switch between the large and small layouts.
     */
    private boolean useBottomDetail = true;
    /**
     * Stored even when it hides the view, so getMeta returns the last value given, including null.
     */
    private UrlMeta meta;

    public UrlView(Context context) {
        this(context, null);
    }

    public UrlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UrlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Builds the large layout up front, so the widget fields are never null after
        // construction.
        inflateLayout(true);
    }

    public void setPost(Post post) {
        // Posts use the large card; chat messages use the small one.
        setMeta(post == null ? null : post.getFeaturedUrl(), true);
    }

    public void setChat(ChatMessage message) {
        setMeta(message == null ? null : message.getFeaturedUrl(), false);
    }

    /**
     * @param meta  the link to show, or null to hide the view
     * @param large true for the large card, false for the small one
     */
    public void setMeta(@Nullable UrlMeta meta, boolean large) {
        this.meta = meta;

        // Hiding leaves the previous texts and image in place, because the widgets are not
        // cleared.
        if (meta == null || TextUtils.isEmpty(meta.getUrl())) {
            setVisibility(GONE);
            return;
        }

        // Does nothing when the size matches the current layout, so repeated posts reuse the same
        // widgets.
        inflateLayout(large);
        setVisibility(VISIBLE);

        final String host = UrlUtils.getCleanHost(meta.getUrl());

        // With no title, the host is shown in its place.
        title.setText(!TextUtils.isEmpty(meta.getTitle()) ? meta.getTitle() : host);
        body.setText(meta.getDescription());
        body.setVisibility(TextUtils.isEmpty(meta.getDescription()) ? GONE : VISIBLE);

        bottomText.setText(host);
        bottomDetail.setVisibility(useBottomDetail ? VISIBLE : GONE);

        if (!TextUtils.isEmpty(meta.getThumbnailUrl()) && AndroidUtils.isContextAlive(getContext())) {
            imagePlaceholder.setVisibility(GONE);
            image.setVisibility(VISIBLE);
            Glide.with(getContext()).load(meta.getThumbnailUrl()).into(image);
        } else {
            // Without a thumbnail, the first letter of the host stands in for the image.
            image.setImageDrawable(null);
            image.setVisibility(GONE);
            imagePlaceholder.setVisibility(VISIBLE);
            // Shows the host's first character in upper case; for example a host "news.site" gives
            // "N". An empty host gives an empty placeholder.
            imagePlaceholder.setText(TextUtils.isEmpty(host) ? "" : host.substring(0, 1).toUpperCase(Locale.getDefault()));
        }
        imageContainer.setVisibility(VISIBLE);
    }

    public UrlMeta getMeta() {
        return meta;
    }

    public void useUrlClickListener(boolean useUrlClickListener) {
        this.useUrlClickListener = useUrlClickListener;
        // Applied at once to the current container; later layout switches apply it again.
        applyClickListener();
    }

    public void useBottomDetail(boolean useBottomDetail) {
        this.useBottomDetail = useBottomDetail;
        if (bottomDetail != null) {
            bottomDetail.setVisibility(useBottomDetail ? VISIBLE : GONE);
        }
    }

    private void applyClickListener() {
        if (container == null) {
            return;
        }

        // Reads meta when tapped, not when the listener is set, so the link opened is the latest
        // one set.
        if (useUrlClickListener) {
            container.setOnClickListener(v -> {
                if (meta != null) {
                    UrlUtils.openUrl(getContext(), meta.getUrl());
                }
            });
        } else {
            // Clicks then reach this view's own listener.
            container.setOnClickListener(null);
            // setOnClickListener(null) still leaves the container clickable. Turning that off lets
            // taps fall through to this view and its listener.
            container.setClickable(false);
        }
    }

    private void inflateLayout(boolean large) {
        if (this.large != null && this.large == large) {
            return;
        }

        this.large = large;
        // Drops the other layout's views before the new binding attaches its own.
        removeAllViews();

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final View root;

        if (large) {
            ViewUrlBinding binding = ViewUrlBinding.inflate(inflater, this, true);
            root = binding.getRoot();
            title = binding.viewUrlTitle;
            body = binding.viewUrlBody;
            image = binding.viewUrlImage;
            imageContainer = binding.viewUrlImageContainer;
            imagePlaceholder = binding.viewUrlImagePlaceholder;
            container = binding.viewUrlContainer;
            bottomDetail = binding.viewUrlBottomDetail;
            bottomText = binding.viewUrlBottomText;
        } else {
            ViewUrlSmallBinding binding = ViewUrlSmallBinding.inflate(inflater, this, true);
            root = binding.getRoot();
            title = binding.viewUrlTitle;
            body = binding.viewUrlBody;
            image = binding.viewUrlImage;
            imageContainer = binding.viewUrlImageContainer;
            imagePlaceholder = binding.viewUrlImagePlaceholder;
            container = binding.viewUrlContainer;
            bottomDetail = binding.viewUrlBottomDetail;
            bottomText = binding.viewUrlBottomText;
        }

        // The card root mirrors this view's pressed and selected state, so tapping the UrlView
        // itself also shows the card's press feedback.
        root.setDuplicateParentStateEnabled(true);
        // The new container has no listener yet, so the current click mode is applied to it again.
        applyClickListener();
    }
}
