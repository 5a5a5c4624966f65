/*
 * Shows a post's title and body text with URL, mention and hashtag handling, and hides itself when
 * both are empty. setPost chooses between the full text and a locked form that keeps the title,
 * hides the body and shows an obscured placeholder. setBody decides whether a long body is clipped
 * and a tap-to-open label shown. Clip and fixed-font settings are only stored by their setters and
 * read inside setPost, so a change affects the next setPost call. Taps on the title or body are
 * forwarded only when no text is selected.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;

public class PostTextView extends AbstractPostView {

    /*************************
     * Bindings
     *************************/

    @BindView(R.id.view_post_text_title) protected LinkedTextView title;
    @BindView(R.id.view_post_text_body) protected LinkedTextView body;
    @BindView(R.id.view_post_text_clipped) protected TextView clip;
    @BindView(R.id.view_post_text_obfuscated_text) protected LinearLayout obfuscatedText;
    @BindView(R.id.view_post_text_premium_pill) protected PremiumPillView premiumPill;

    /*************************
     * Variables
     *************************/

    private boolean shouldClip;
    /**
     * Font size handed to both text views on each visible setPost; it stays 0 until setFixedFont
     * is called.
     */
    private float fixedFont;

    /*************************
     * Constructors
     *************************/

    public PostTextView(Context context, Community community, Post post, boolean unlocked) {
        super(context, community, post, unlocked);
    }

    public PostTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /*************************
     * Super
     *************************/

    @Override
    public void setPost(Post post, boolean unlocked) {
        // TextUtils.isEmpty counts both null and "" as empty, so a post with neither text
        // collapses the whole view.
        if (TextUtils.isEmpty(post.title) && TextUtils.isEmpty(post.body)) {
            this.setVisibility(View.GONE);
        } else {
            this.setVisibility(View.VISIBLE);
            title.setFixedFontSize(fixedFont);
            body.setFixedFontSize(fixedFont);
            if (unlocked) {
                setTitle(post);
                setBody(post, shouldClip);
                obfuscatedText.setVisibility(View.GONE);
                premiumPill.setVisibility(View.GONE);
            } else {
                // When locked, the title stays readable, the body is dropped by passing null to
                // setBody, and the obscured placeholder stands in for it.
                setTitle(post);
                setBody(null, shouldClip);
                obfuscatedText.setVisibility(View.VISIBLE);
                premiumPill.setVisibility(post.hasAttachment() ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void setContentClickListener(OnClickListener contentClickListener) {
        super.setContentClickListener(contentClickListener);
        // A tap that ends a text selection should not open the post. Both selection ends at -1
        // means nothing is selected, so only then is the tap forwarded, with the tapped view.
        title.setOnClickListener(v -> {
            if (title.getSelectionStart() == -1 && title.getSelectionEnd() == -1){
                contentClickListener.onClick(title);
            }
        });
        body.setOnClickListener(v -> {
            if (body.getSelectionStart() == -1 && body.getSelectionEnd() == -1){
                contentClickListener.onClick(body);
            }
        });
        clip.setOnClickListener(contentClickListener);
    }

    /*************************
     * Public
     *************************/

    public void setShouldClip(boolean shouldClip) {
        this.shouldClip = shouldClip;
    }

    /**
     * One listener receives URL, mention and hashtag events from both the title and the body.
     */
    public void setTextInteractionListener(LinkedTextView.OnInteractionListener interactionListener) {
        title.setOnUrlListener(interactionListener);
        title.setOnMentionListener(interactionListener);
        title.setOnHashtagListener(interactionListener);
        body.setOnUrlListener(interactionListener);
        body.setOnMentionListener(interactionListener);
        body.setOnHashtagListener(interactionListener);
    }

    public void setFixedFont(float fixedFontSize) {
        fixedFont = fixedFontSize;
    }

    /*************************
     * Protected
     *************************/

    protected void setTitle(Post post) {
        title.setTextStyledForPost(post, community.getAccentColor(), true, false);
    }

    protected void setBody(@Nullable Post post, boolean shouldClip) {
        if (post == null) {
            clip.setVisibility(View.GONE);
            body.setVisibility(View.GONE);
        } else {
            // Clipping needs all three conditions: clipping requested, a non-null body, and more
            // than 250 characters. A 300-character body with shouldClip true shows the clip label;
            // a body of exactly 250 characters does not.
            boolean shouldClipPost = shouldClip && post.body != null && post.body.length() > 250;
            body.setTextStyledForPost(post, community.getAccentColor(), false, shouldClipPost);
            clip.setVisibility(shouldClipPost ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    int getLayoutResource() {
        return R.layout.view_post_text;
    }
}
