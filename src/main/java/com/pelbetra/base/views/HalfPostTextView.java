package com.pelbetra.base.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;

public class HalfPostTextView extends RelativeLayout
{
    // Bound views
    @BindView(R.id.view_half_post_text_title) protected LinkedTextView title;
    @BindView(R.id.view_half_post_text_body) protected LinkedTextView body;
    @BindView(R.id.view_half_post_text_obfuscated_text) protected LinearLayout obfuscatedText;
    @BindView(R.id.view_half_post_text_premium_pill) protected PremiumPillView premiumPill;
    // Constructors
    public HalfPostTextView(Context context) { this(context, null); }
    public HalfPostTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public HalfPostTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    /**
     * Inflate the layout and bind its widgets
     */
    private void init() {
        // Bind views
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_half_post_text, this);
        ButterKnife.bind(this, root);
    }
    /**
     * Configure the view.
     * @param post the post to set up
     * @param community the community the post belongs to
     * @param listener the interaction listeners
     */
    public void setup(Post post, Community community, PostCardView.OnInteractionListener listener) {
        // Check if we can access
        boolean access = listener.canAccess("access_paid", post.getHRN(), post);
        // Set title
        if (TextUtils.isEmpty(post.title)) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(post.title);
            title.setOnHashtagListener(listener);
            title.setOnMentionListener(listener);
            title.setOnUrlListener(listener);
            title.setHashtagLinkColor(community.getAccentColor());
            title.setMentionLinkColor(community.getAccentColor());
            title.link();
        }
        // If we have access, set the text body
        if (access) {
            if (TextUtils.isEmpty(post.body)) {
                body.setVisibility(View.GONE);
            } else {
                body.setVisibility(View.VISIBLE);
                body.setText(post.body);
                body.setOnHashtagListener(listener);
                body.setOnMentionListener(listener);
                body.setOnUrlListener(listener);
                body.setHashtagLinkColor(community.getAccentColor());
                body.setMentionLinkColor(community.getAccentColor());
                body.link();
            }
            obfuscatedText.setVisibility(View.GONE);
            premiumPill.setVisibility(View.GONE);
        } else {
            // Configure as obfuscated
            body.setVisibility(View.GONE);
            obfuscatedText.setVisibility(View.VISIBLE);
            premiumPill.setVisibility(post.hasAttachment() ? View.GONE : View.VISIBLE);
        }
    }
    /**
     * Override set on click listener.
     * This intentially sets click listeners on title and body only
     * @param l the view on click listener
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        title.setOnClickListener(l);
        body.setOnClickListener(l);
    }
}
