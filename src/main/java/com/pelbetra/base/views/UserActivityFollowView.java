/*
 * Shows a followed user's card. The view inflates its layout once in the constructor, and callers
 * then fill it through three setters. setAccentColor should come before setUser, because setUser
 * reads the stored colour when it builds the cover fallback. setUser can run again on the same
 * view, so every branch sets both visibility states instead of relying on the defaults from the
 * layout.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.databinding.ViewUserActivityFollowBinding;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.AndroidUtils;

/**
 * Card of the followed user in a "started following" activity row: cover image (or the accent
 * colour), icon, name, handle and biography, whose links, hashtags and mentions go to the
 * listener.
 */
public class UserActivityFollowView extends RelativeLayout {

    /**
     * The binding is inflated with attachToParent true, so the layout's children become children
     * of this RelativeLayout. The other two constructors delegate to the three-argument one, so
     * the binding is set on every path.
     */
    private final ViewUserActivityFollowBinding binding;

    /**
     * Read only by setUser when there is no cover. It stays 0, which is fully transparent, until
     * setAccentColor runs. A later setAccentColor call repaints the line but not a cover that was
     * already drawn.
     */
    @ColorInt
    private int accentColor;
    private PostCardView.OnInteractionListener listener;

    public UserActivityFollowView(Context context) {
        this(context, null);
    }

    public UserActivityFollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserActivityFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = ViewUserActivityFollowBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setAccentColor(@ColorInt int accentColor) {
        this.accentColor = accentColor;
        binding.viewUserActivityFollowLine.setBackgroundColor(accentColor);
    }

    /**
     * One listener object receives the URL, hashtag and mention taps from the biography text.
     */
    public void setListener(PostCardView.OnInteractionListener listener) {
        this.listener = listener;
        binding.viewUserActivityFollowBiography.setOnUrlListener(listener);
        binding.viewUserActivityFollowBiography.setOnHashtagListener(listener);
        binding.viewUserActivityFollowBiography.setOnMentionListener(listener);
    }

    public void setUser(User user) {
        final Context context = getContext();

        binding.viewUserActivityFollowName.setText(user.getName());
        binding.viewUserActivityFollowUsername.setText(user.getUsernameDisplay());

        // TextUtils.isEmpty treats both null and "" as no cover, so either one gets the flat
        // accent-colour drawable.
        if (TextUtils.isEmpty(user.coverImage())) {
            binding.viewUserActivityFollowCover.setImageDrawable(new ColorDrawable(accentColor));
        } else if (AndroidUtils.isContextAlive(context)) {
            Glide.with(context).load(user.coverImage()).into(binding.viewUserActivityFollowCover);
        }

        // The icon has no empty check, so whatever getSquareIcon returns goes to Glide, including
        // null.
        if (AndroidUtils.isContextAlive(context)) {
            Glide.with(context).load(user.getSquareIcon()).into(binding.viewUserActivityFollowIcon);
        }

        // An empty or null biography hides the text view and shows the no-biography string in its
        // place.
        if (TextUtils.isEmpty(user.getBiography())) {
            binding.viewUserActivityFollowBiography.setVisibility(GONE);
            binding.viewUserActivityFollowNoContent.setVisibility(VISIBLE);
            binding.viewUserActivityFollowNoContent.setText(R.string.view_discover_user_bio_no_biography);
        } else {
            binding.viewUserActivityFollowBiography.setVisibility(VISIBLE);
            binding.viewUserActivityFollowNoContent.setVisibility(GONE);
            binding.viewUserActivityFollowBiography.setText(user.getBiography());
        }
    }
}
