/*
 * Renders a rounded, tinted bubble that sums up a post in an activity list. It has a text line, an
 * optional content icon, and a tiny badge icon that marks the entry as a mention, comment or
 * reply. Each public setUp method fills the text and icons from the post, then setUpColor tints
 * the bubble background and the badge with the community's accent color. The three child views are
 * bound once in the constructor, so the setUp calls may be repeated to reuse the same view for
 * another post.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.utils.ColorUtils;
import com.pelbetra.base.utils.DrawableUtils;

public class ActivityBubbleView extends RelativeLayout {

    private static final int CORNER_RADIUS_DP = 10;
    /**
     * Alpha value handed to ColorUtils.setAlphaComponent with the accent color to build the faint
     * background fill of the bubble.
     */
    private static final int ALPHA_RGB = 25;

    @BindView(R.id.view_activity_bubble_view_icon)      protected AppCompatImageView icon;
    @BindView(R.id.view_activity_bubble_view_text)      protected AppCompatTextView text;
    @BindView(R.id.view_activity_bubble_view_icon_tiny) protected AppCompatImageView iconTiny;

    public ActivityBubbleView(Context context) {
        this(context, null);
    }

    public ActivityBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates with attachToRoot true so the layout's children become children of this view.
        // ButterKnife.bind must follow, because it looks the three fields up among those children
        // and fails if any of them is missing.
        LayoutInflater.from(getContext()).inflate(R.layout.view_activity_bubble_view, this, true);

        ButterKnife.bind(this, this);
    }

    public void setUpMention(Community community, Post post) {
        text.setText(post.body);
        // A mention always shows the post body as text, whatever the post type, and clears the
        // content icon so a reused bubble shows no leftover image.
        icon.setVisibility(View.GONE);
        icon.setImageResource(android.R.color.transparent);

        iconTiny.setImageResource(R.drawable.ic_handle_sm);

        setUpColor(community);
    }

    public void setUpComment(Community community, Post post) {
        iconTiny.setImageResource(R.drawable.ic_comment_sm);
        setUpResponse(post);
        setUpColor(community);
    }

    public void setUpReply(Community community, Post post) {
        iconTiny.setImageResource(R.drawable.ic_reply_sm);
        setUpResponse(post);
        setUpColor(community);
    }

    /**
     * Picks the text and content icon by post type. Text posts show the body with no icon, while
     * video and image posts show a fixed label with a matching icon. Any other type leaves the
     * text and icon as an earlier call left them.
     */
    private void setUpResponse(Post post) {
        switch (post.postType) {
            case "text":
                text.setText(post.body);
                icon.setVisibility(View.GONE);
                icon.setImageResource(android.R.color.transparent);
                break;
            case "video":
                text.setText(R.string.view_activity_bubble_video);
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.mipmap.ic_vid);
                break;
            case "image":
                text.setText(R.string.view_activity_bubble_image);
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.mipmap.ic_library);
                break;
        }
    }

    private void setUpColor(Community community) {
        int color = community.getAccentColor();

        setBackground(DrawableUtils.getShape(
                CORNER_RADIUS_DP,
                ColorUtils.setAlphaComponent(color, ALPHA_RGB)
        ));

        // The content icon is drawn black whatever the accent; only the tiny badge takes the
        // accent color.
        icon.setColorFilter(Color.BLACK);

        // The cast binds before the division, so the dimension is first truncated to whole pixels
        // and then halved with integer division: 15.5 px becomes 15 and then 7. This half size
        // goes where the bubble background passes its corner radius, with a white fill behind the
        // badge.
        int size = (int) getContext().getResources().getDimension(R.dimen.icon_size_tiny) / 2;
        iconTiny.setBackground(DrawableUtils.getShape(size, Color.WHITE));
        iconTiny.setColorFilter(color);
    }
}
