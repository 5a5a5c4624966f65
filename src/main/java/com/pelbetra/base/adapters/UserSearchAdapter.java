/*
 * Shows user search results, one row per User with an avatar, a colored name, a username and a
 * follow toggle. Binding loads the avatar with Glide, hides the follow button for the current
 * user, and forwards row and button taps to the optional Listener. The follow icon and tint
 * reflect user.isFollowing() at bind time, so a changed follow state shows only after the row is
 * rebound.
 */
package com.pelbetra.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.models.User;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public class UserSearchAdapter extends BaseRecyclerAdapter<User> {
    private static final int LAYOUT_VIEW = R.layout.adapter_search_user_view;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Used for the name color and for the followed-state tint; it is 0 until setAccentColor is
     * called.
     */
    private int accentColor;

    private User currentUser;
    private Listener listener;

    public interface Listener {
        void onTouchUser(User user);

        void onTouchFollow(User user);
    }

    public UserSearchAdapter(Context context, User currentUser, Listener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.currentUser = currentUser;
        this.listener = listener;
    }

    public void setAccentColor(int color) {
        accentColor = color;
    }

    public int getAccentColor() {
        return accentColor;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(LAYOUT_VIEW, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        // Reads the items list directly, so position must be within its bounds.
        final User user = items.get(position);

        ViewHolder holder = (ViewHolder) baseHolder;

        Glide.with(context).load(user.getSquareIcon()).into(holder.icon);
        holder.name.setText(user.getNamedColorDisplay(getAccentColor()));
        holder.username.setText(user.getUsernameDisplay());

        // Relies on User.equals to recognize the current user; with a null currentUser the button
        // stays visible on every row.
        holder.followButton.setVisibility(user.equals(currentUser) ? View.GONE : View.VISIBLE);

        // Both click listeners check listener at tap time, so a null listener makes taps do
        // nothing.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onTouchUser(user);
            }
        });
        holder.followButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onTouchFollow(user);
            }
        });
        // Following shows the filled checkmark tinted with accentColor; otherwise the outline is
        // shown, tinted with R.color.image_no_color.
        holder.followButton.setImageResource(user.isFollowing() ? R.drawable.ic_checkmark_circle : R.drawable.ic_checkmark_circle_outline);
        holder.followButton.setColorFilter(user.isFollowing() ? getAccentColor() : ContextCompat.getColor(context, R.color.image_no_color));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_search_user_view_icon)
        AppCompatRoundedImageView icon;
        @BindView(R.id.adapter_search_user_view_name)
        TextView name;
        @BindView(R.id.adapter_search_user_view_username)
        TextView username;
        @BindView(R.id.adapter_search_user_view_follow_button)
        ImageButton followButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
