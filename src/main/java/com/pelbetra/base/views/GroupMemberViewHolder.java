/*
 * Shows one group member row: avatar, coloured name, bio and a follow toggle. setUp fills the
 * views from a GroupUser. It routes taps on the toggle and on the whole row to the adapter's row
 * listener, passing the member's user.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.adapters.GroupMemberSearchAdapter;
import com.pelbetra.base.models.GroupUser;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public class GroupMemberViewHolder extends RecyclerView.ViewHolder
{
    @BindView(R.id.delegate_group_member_icon)
    AppCompatRoundedImageView icon;

    @BindView(R.id.delegate_group_member_name)
    TextView name;

    @BindView(R.id.delegate_group_member_bio)
    TextView biography;

    @BindView(R.id.delegate_group_member_button)
    ImageButton button;

    private Context context;
    private int colorCommunity;
    private int colorGroup;

    /**
     * colorCommunity colours the display name, and colorGroup tints the toggle when the user is
     * followed.
     */
    public GroupMemberViewHolder(View view, int colorCommunity, int colorGroup)
    {
        super(view);
        ButterKnife.bind(this, view);
        context = view.getContext();
        this.colorCommunity = colorCommunity;
        this.colorGroup = colorGroup;
    }

    public void setUp(GroupUser member, boolean adminOrOwner, GroupMemberSearchAdapter.OnRowClickListener rowListener)
    {
        Glide.with(context).load(member.getUser().getSquareIcon()).into(icon);
        name.setText(member.getUser().getNamedColorDisplay(colorCommunity));
        biography.setText(member.getBio());

        // Followed users get the filled checkmark in the group colour, and others get the outline
        // in the neutral image colour. The toggle is hidden when adminOrOwner is true.
        button.setImageResource(member.getUser().isFollowing() ? R.drawable.ic_checkmark_circle : R.drawable.ic_checkmark_circle_outline);
        button.setColorFilter(member.getUser().isFollowing() ? colorGroup : ContextCompat.getColor(context, R.color.image_no_color));
        button.setVisibility(adminOrOwner ? View.GONE : View.VISIBLE);
        button.setOnClickListener(v ->
        {
            // Both click handlers check the listener, so a null listener turns the taps into
            // no-ops.
            if (rowListener != null)
            {
                rowListener.onTouchFollow(member.getUser());
            }
        });

        itemView.setOnClickListener(v ->
        {
            if (rowListener != null)
            {
                rowListener.onTouchUser(member.getUser());
            }
        });
    }
}
