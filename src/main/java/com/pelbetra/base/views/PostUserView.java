/*
 * Shows the author header of a post: avatar, names, an optional follow toggle, and a description
 * line with relative time and a group link. setUser must come first, because setCommunity,
 * setShowFollow and the click listeners all read the stored user. setCommunity must come before
 * setDescriptionText for paid posts, and before setShowFollow for a followed user, since both then
 * read the accent colour. setCommunity replaces the name text set by setUser. Taps on the avatar,
 * name or username report the user; a tap on the follow label reports a follow.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.LinkUtils;
import com.pelbetra.base.utils.ListUtils;
import com.pelbetra.base.utils.StringUtils;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

import java.util.Map;

import org.ocpsoft.prettytime.PrettyTime;

public class PostUserView extends ConstraintLayout {

    /*************************
     * INTERACTION INTERFACE
     *************************/

    public interface OnInteractionListener{

        void onUserClicked(User user);

        void onFollowClicked(User user);

    }

    /*************************
     * Bindings
     *************************/

    @BindView(R.id.view_post_user_user_icon) AppCompatRoundedImageView userIcon;
    @BindView(R.id.view_post_user_user_name) AppCompatTextView name;
    @BindView(R.id.view_post_user_username) AppCompatTextView username;
    @BindView(R.id.view_post_user_follow) AppCompatTextView follow;
    @BindView(R.id.view_post_user_user_description) AppCompatTextView description;

    /*************************
     * Variables
     *************************/

    private Community community;
    private User user;
    /**
     * Requested follow visibility, already cleared for the signed-in user; setUser re-applies it
     * for each new user.
     */
    private boolean showFollow = false;
    private PrettyTime prettyTime = new PrettyTime();

    /*************************
     * Creation
     *************************/

    public PostUserView(Context context) {
        // All constructors funnel into the three-argument one, so init runs exactly once.
        this(context, null);
    }

    public PostUserView(Context context, AttributeSet attributeSet){
        this(context, attributeSet, 0);
    }

    public PostUserView(Context context, AttributeSet attributeSet, int d){
        super(context, attributeSet, d);
        init();
    }

    /*************************
     * Internal
     *************************/

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_post_user, this);
        // Binding must follow inflation, because the bound children exist only after the layout is
        // added to this view.
        ButterKnife.bind(this);
    }

    /*************************
     * Public
     *************************/

    public void setUser(User user){
        this.user = user;
        Glide.with(getContext())
                .load(user.getSquareIcon())
                .into(userIcon);
        // setCommunity later overwrites this with the plain name, starred when the user is
        // verified.
        name.setText(user.getNamedDisplay());
        username.setText(user.getUsernameDisplay());
        setShowFollow(showFollow);
    }

    public void setDescriptionText(Post post) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (post.isRoot() && post.isPaid()) {
            builder.append(getContext().getString(R.string.view_post_user_premium));
            // The span covers only the premium label, because the separator is appended after it.
            // EXCLUSIVE_EXCLUSIVE keeps later appended text from taking the link colour.
            builder.setSpan(LinkUtils.colorLink(community.getAccentColor()), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" • ");
        }

        if (post.isRoot() && ListUtils.notEmpty(post.getGroups())) {
            // Only the first group is used: its name, color and id entries feed the text, the link
            // colour and the screen opened on tap.
            Map<String, String> group = post.getGroups().get(0);
            String time = prettyTime.format(post.createdAt.toDate());
            String groupName = group.get("name");
            builder.append(getContext().getString(R.string.view_post_user_time_and_group, time, groupName));

            // The span range is found by searching the built text, and lastIndexOf skips any
            // earlier copy of the name in the prefix. For example, a name "Art" found at index 20
            // is linked over 20 to 23.
            int groupStart = builder.toString().lastIndexOf(groupName);
            int groupEnd = groupStart + groupName.length();
            builder.setSpan(LinkUtils.groupLink(group.get("color"), view -> {
                getContext().startActivity(IntentFactory.group(getContext(), group.get("id"), null));
            }), groupStart, groupEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.append(prettyTime.format(post.createdAt.toDate()));
        }
        description.setText(builder);
        // Without LinkMovementMethod the clickable group span would not receive taps.
        description.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setCommunity(Community community) {
        this.community = community;
        name.setText(user.isVerified() ? StringUtils.appendStar(user.getName(), community.getAccentColor(), true) : user.getName());
    }

    public void setShowFollow(boolean showFollow){
        // The stored value is the effective one, so a request made for the signed-in user is
        // remembered as false.
        this.showFollow = showFollow && !user.isCurrent(getContext());
        if (this.showFollow){
            boolean isActive = user.isFollowing();
            int color = isActive ? community.getAccentColor() : Color.LTGRAY;
            int icon = isActive ? R.drawable.ic_checkmark_circle : R.drawable.ic_checkmark_circle_outline;
            int text = isActive ? R.string.view_post_user_following : R.string.view_post_user_follow;
            Drawable drawable = ContextCompat.getDrawable(getContext(), icon);
            // If the icon cannot be loaded, the label is hidden and the method returns before
            // reaching the visibility line below.
            if (drawable == null){
                follow.setVisibility(View.GONE);
                return;
            }

            // ImageSpan draws at the drawable's bounds, so they must be set; here they are a fixed
            // 30 by 30 pixels.
            drawable.setBounds(0, 0, 30, 30);
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

            SpannableString spannableString = new SpannableString(getContext().getString(text));
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            // The icon is drawn in place of the label's first character.
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(colorSpan, 0, spannableString.length(), 0);

            follow.setText(spannableString);
            // Clearing the transformation method keeps an all-caps style from replacing the styled
            // text and dropping its spans.
            follow.setTransformationMethod(null);
        }
        follow.setVisibility(this.showFollow ? View.VISIBLE : View.GONE);
    }

    public void setOnInteractionListener(OnInteractionListener interactionListener){
        // Each lambda reads the user field at click time, so a later setUser changes who is
        // reported without registering the listeners again.
        userIcon.setOnClickListener(v -> interactionListener.onUserClicked(user));
        name.setOnClickListener(v -> interactionListener.onUserClicked(user));
        username.setOnClickListener(v -> interactionListener.onUserClicked(user));
        follow.setOnClickListener(v -> interactionListener.onFollowClicked(user));
    }
}
