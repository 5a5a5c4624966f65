/*
 * Shows a User item in a discover list as a card with a cover image, icon, name, username,
 * biography and a follow button. `onBindViewHolder` casts the item and holder, then runs the setup
 * helpers. Because row holders are reused, each helper sets every property it touches in both of
 * its branches. The community's accent colour is shared by the empty cover and the followed-state
 * button. Taps are passed to the two listeners given at construction: follow taps go to the follow
 * listener; card taps go to the interaction listener, which also logs an event.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.adapters.DiscoverCardAdapter;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Model;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.views.PostCardView;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HalfUserDelegate extends AdapterDelegate<Model> {

    /**
     * Supplies the accent colour used for the fallback cover fill and for the followed-state
     * follow button.
     */
    private Community community;
    private User currentUser;
    private PostCardView.OnInteractionListener interactionListener;
    private DiscoverCardAdapter.FollowListener followListener;
    private final Context context;

    public HalfUserDelegate(Context context, Community community, User currentUser, PostCardView.OnInteractionListener interactionListener, DiscoverCardAdapter.FollowListener followListener) {
        super(context);
        this.context = context;
        this.community = community;
        this.currentUser = currentUser;
        this.interactionListener = interactionListener;
        this.followListener = followListener;
    }

    @Override
    public boolean isDelegateForItem(Model item, int position, List<Model> data) {
        // Claims any User item whatever its position, so this delegate must sit alongside
        // delegates that handle the list's other Model types.
        return item instanceof User;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.delegate_half_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Model item, int position, RecyclerView.ViewHolder holder) {
        final User user = (User) item;
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Verified layout is applied first and the follow tint before the icon load. The click
        // listeners are set on every bind so they capture the current `user`, not the one a reused
        // holder showed earlier.
        setupVerified(viewHolder, user);

        setupUserInfo(viewHolder, user);

        setupCoverImage(viewHolder, user);

        setFollowBackground(viewHolder.followButton, user);

        Glide.with(context)
                .load(user.getSquareIcon())
                .into(viewHolder.userIcon);

        // The follow button is hidden when the card shows the signed-in user, compared with
        // `User.equals`. `followListener` receives the button itself so it can update that view.
        viewHolder.followButton.setVisibility(user.equals(currentUser) ? View.GONE : View.VISIBLE);
        viewHolder.followButton.setOnClickListener(v -> {
            followListener.onFollowClicked(viewHolder.followButton, user);
        });

        viewHolder.itemView.setOnClickListener(v -> {
            // Opening the user and logging `discover_card_viewed` with type `user` both happen on
            // the same tap, through the same listener.
            interactionListener.onUserClicked(user);

            Map<String, Object> params = new HashMap<>();
            params.put("type", "user");
            interactionListener.logEvent("discover_card_viewed", params);
        });
    }

    private void setupUserInfo(ViewHolder viewHolder, User user) {
        viewHolder.name.setText(user.getNamedDisplay());
        viewHolder.username.setText(user.getUsernameDisplay());

        // Both null and empty biographies fall back to the placeholder string, so the text view
        // never keeps a reused row's old biography.
        if (TextUtils.isEmpty(user.getBiography())) {
            viewHolder.biography.setText(R.string.view_discover_user_bio_no_biography);
        } else {
            viewHolder.biography.setText(user.getBiography());
        }
    }

    /**
     * Verified users get a larger name (25 vs 20), the slant view, and an 8dp bottom margin on the
     * user block. Others get a -14dp margin, which pulls the block down to overlap the space the
     * hidden slant would have taken. The layout params are written back after editing so the
     * margin change takes effect.
     */
    private void setupVerified(final ViewHolder viewHolder, User user) {
        if (user.isVerified()) {
            viewHolder.name.setTextSize(25);
            viewHolder.verifiedSlant.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.userLayout
                    .getLayoutParams();
            layoutParams.setMargins(0, 0, 0, AndroidUtils.dpToPx(8));
            viewHolder.userLayout.setLayoutParams(layoutParams);
        } else {
            viewHolder.name.setTextSize(20);
            viewHolder.verifiedSlant.setVisibility(View.GONE);
            viewHolder.userIcon.setPadding(0, 0, 0, 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.userLayout
                    .getLayoutParams();
            layoutParams.setMargins(0, 0, 0, AndroidUtils.dpToPx(-14));
            viewHolder.userLayout.setLayoutParams(layoutParams);
        }
    }

    private void setupCoverImage(ViewHolder viewHolder, User user) {
        if (TextUtils.isEmpty(user.coverImage())) {
            // Clearing first cancels any Glide load still pending for this reused view, which
            // would otherwise replace the accent-colour fill when it finished.
            Glide.with(context).clear(viewHolder.coverImage);
            viewHolder.coverImage.setImageDrawable(new ColorDrawable(community.getAccentColor()));
            // The fallback fill gets a lighter dark overlay (alpha 0x55) than a loaded cover image
            // (0x99), presumably to keep text on top legible in both cases.
            viewHolder.coverImage.setColorFilter(0x55000000);
        } else {
            Glide.with(context)
                    .load(user.coverImage())
                    .into(viewHolder.coverImage);
            viewHolder.coverImage.setColorFilter(0x99000000);
        }
    }

    private void setFollowBackground(AppCompatRoundedImageView buttonView, User user) {
        int useColor;
        // Followed users show the community accent colour; all others show light grey. The same
        // colour is used for both the stroke and the icon tint.
        if (user.isFollowing()) {
            useColor = community.getAccentColor();
        } else {
            useColor = Color.LTGRAY;
        }

        // `mutate()` gives this button its own drawable state, so changing the stroke does not
        // also change other buttons sharing the same background. The cast requires the layout's
        // background to be a `GradientDrawable`.
        final GradientDrawable background = (GradientDrawable) buttonView.getBackground().mutate();
        background.setStroke(3, useColor);
        buttonView.setBackground(background);
        buttonView.setColorFilter(useColor);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Holds the card's child views, which are bound by id when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delegate_half_user_cover_image)
        protected AppCompatRoundedImageView coverImage;
        @BindView(R.id.delegate_half_user_name)
        protected TextView name;
        @BindView(R.id.delegate_half_user_username)
        protected TextView username;
        @BindView(R.id.delegate_half_user_verified_view)
        protected View verifiedSlant;
        @BindView(R.id.delegate_half_user_layout)
        protected RelativeLayout userLayout;
        @BindView(R.id.delegate_half_user_icon)
        protected AppCompatRoundedImageView userIcon;
        @BindView(R.id.delegate_half_user_biography)
        protected TextView biography;
        @BindView(R.id.delegate_half_user_follow_button)
        protected AppCompatRoundedImageView followButton;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
