/*
 * Shows group search results as list rows, each Group drawn as an avatar, name, description and
 * premium badge. onCreateViewHolder inflates the row and ViewHolder binds its views;
 * onBindViewHolder then paints the row from the item at that position. The Listener given to the
 * constructor decides whether the premium badge is hidden and also receives row taps. With a null
 * listener every row shows the badge and taps do nothing.
 */
package com.pelbetra.base.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.utils.ColorUtils;
import com.pelbetra.base.utils.HRN;

public class GroupSearchAdapter extends BaseRecyclerAdapter<Group> {

    private static final int LAYOUT_VIEW = R.layout.adapter_search_group_view;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Color applied to the premium icon and premium text on every row.
     */
    private int accentColor;

    private GroupSearchAdapter.Listener listener;

    public GroupSearchAdapter(Context context, int accentColor, GroupSearchAdapter.Listener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.accentColor = accentColor;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(LAYOUT_VIEW, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Group group = items.get(position);
        final int bgColor = group.getColor();

        ViewHolder groupHolder = (ViewHolder) holder;

        // SRC_IN recolors the container background in the group's color while keeping its shape.
        // This runs on every bind because a recycled row still carries the previous group's tint.
        groupHolder.iconContainer.getBackground().setColorFilter(bgColor, PorterDuff.Mode.SRC_IN);
        if (!TextUtils.isEmpty(group.getIcon().getSquare())) {
            groupHolder.icon.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(group.getIcon().getSquare())
                    .into(groupHolder.icon);
        } else {
            // Without an icon URL the image is hidden and the first two characters of the name
            // stand in, colored for contrast with bgColor. For example "Runners" gives "Ru" and
            // "X" stays "X".
            groupHolder.icon.setVisibility(View.GONE);
            groupHolder.groupInitials.setTextColor(ColorUtils.getTextColorForBackground(bgColor));
            String name = group.getName();
            if (!TextUtils.isEmpty(name)) {
                name = name.length() >= 2 ? name.substring(0, 2) : name;
                groupHolder.groupInitials.setText(name);
            }
        }

        // A member is a group for which the listener grants the "access_paid" feature; only
        // non-members see the premium badge.
        final boolean isMember = listener != null &&
                listener.canAccess("access_paid", group.getHRN(), group);

        groupHolder.name.setText(group.getName());
        groupHolder.premium.setVisibility(isMember ? View.GONE : View.VISIBLE);
        groupHolder.premiumIcon.setColorFilter(accentColor);
        groupHolder.premiumText.setTextColor(accentColor);
        groupHolder.description.setText(group.getDescription());

        // update click listener
        groupHolder.itemView.setOnClickListener(v -> {
            // The lambda captures this bind's group, so after recycling a tap reports the group
            // now shown, not an earlier one.
            if (listener != null) {
                listener.onTouchGroup(group);
            }
        });
    }

    public interface Listener {

        void onTouchGroup(Group group);

        /**
         * Asked once per bind with a feature key, the group's HRN and the group itself; returning
         * true hides the premium badge.
         */
        boolean canAccess(String feature, HRN communityHRN, Object model);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_search_group_view_icon_container)
        protected RelativeLayout iconContainer;
        @BindView(R.id.adapter_search_group_view_icon)
        protected ImageView icon;
        @BindView(R.id.adapter_search_group_view_initials)
        protected TextView groupInitials;

        @BindView(R.id.adapter_search_group_view_name)
        protected TextView name;
        @BindView(R.id.adapter_search_group_view_premium)
        protected LinearLayout premium;
        @BindView(R.id.adapter_search_group_view_premium_icon)
        protected ImageView premiumIcon;
        @BindView(R.id.adapter_search_group_view_premium_text)
        protected TextView premiumText;
        @BindView(R.id.adapter_search_group_view_description)
        protected TextView description;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
