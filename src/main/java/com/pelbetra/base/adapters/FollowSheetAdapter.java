/*
 * Lists users in a follow sheet with one row layout per user, showing the avatar, the name in the
 * community accent colour, the username and a follow checkmark. onBindViewHolder reads each user's
 * follow state to pick a filled accent-coloured icon or an outlined black one. It wires taps on
 * the avatar, name and username to onUserSelected and taps on the icon to onFollowChange. The
 * listener is read at tap time, so rows bound before setListener is called still reach it.
 */
package com.pelbetra.base.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.views.UserViewRounded;

public class FollowSheetAdapter extends BaseRecyclerAdapter<User> {

    /**
     * onFollowChange only reports the tap; the icon changes only when the row is rebound with an
     * updated user.
     */
    public interface Listener {
        void onFollowChange(User user);
        void onUserSelected(User user);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are filled by ButterKnife.bind in the constructor; they are not private
         * because the binding class assigns them directly from the same package.
         */
        @BindView(R.id.adapter_follow_sheet_view_user_icon)
        protected UserViewRounded icon;
        @BindView(R.id.adapter_follow_sheet_view_user_name)
        protected TextView name;
        @BindView(R.id.adapter_follow_sheet_view_user_username)
        protected TextView username;
        @BindView(R.id.adapter_follow_sheet_view_button)
        protected ImageView followIcon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The three identity views share one listener, so a tap on any of them selects the user.
         */
        void setUserClickListener(View.OnClickListener listener) {
            icon.setOnClickListener(listener);
            name.setOnClickListener(listener);
            username.setOnClickListener(listener);
        }

        void setFollowClickListener(View.OnClickListener listener) {
            followIcon.setOnClickListener(listener);
        }
    }

    private Context context;
    private Community community;
    private Listener listener;
    private String type;

    public FollowSheetAdapter(@NonNull Context context, Community community) {
        this.context = context;
        this.community = community;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout params, with attach set to false because RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_follow_sheet_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes only this ViewHolder, whatever the
        // viewType.
        ViewHolder viewHolder = (ViewHolder) holder;
        User user = getItem(position);
        boolean followed = user.isFollowing();
        // A followed user gets the accent colour and the filled checkmark; an unfollowed user gets
        // black and the outline.
        int followColor = followed ? community.getAccentColor() : Color.BLACK;
        int followIconId = followed ? R.drawable.ic_checkmark_circle : R.drawable.ic_checkmark_circle_outline;
        viewHolder.icon.setUp(user, community.getAccentColor(), false);
        viewHolder.name.setText(user.getNamedColorDisplay(community.getAccentColor()));
        viewHolder.username.setText(user.getUsernameDisplay());
        viewHolder.followIcon.setImageDrawable(ContextCompat.getDrawable(context, followIconId));
        viewHolder.followIcon.setColorFilter(followColor);
        // The lambdas capture the user at bind time and are replaced on every bind, so a recycled
        // row reports its current user.
        viewHolder.setUserClickListener(view -> {
            if (listener != null) {
                listener.onUserSelected(user);
            }
        });

        viewHolder.setFollowClickListener(view -> {
            if (listener != null) {
                listener.onFollowChange(user);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
