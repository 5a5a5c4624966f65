/*
 * Shows a text post as a card in a list of Model items, built on AbstractPostAdapterDelegate.
 * isDelegateForItem claims the item, and setupContentView fills the card's text view and attaches
 * a single click handler. That handler opens the content or the paywall, depending on one access
 * check made during setup.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Model;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.views.AbstractPostViewHolder;
import com.pelbetra.base.views.PostCardView;
import com.pelbetra.base.views.TextPostCardView;

import java.util.List;

public class PostTextDelegate
        extends AbstractPostAdapterDelegate<PostTextDelegate.PostTextViewHolder, TextPostCardView> {

    public PostTextDelegate(Context context,
                            @Nullable Community community,
                            PostCardView.OnInteractionListener listener) {

        super(context, community, listener);
    }

    @Override
    public boolean isDelegateForItem(Model item, int position, List<Model> items) {
        // Checks only that the item is a Post with the text type. Root status is not considered
        // here.
        return item instanceof Post && ((Post) item).postType.equals("text");
    }

    @Override
    public PostTextViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.delegate_post_text, parent, false);
        return new PostTextViewHolder(v);
    }

    @Override
    void setupContentView(Post post, TextPostCardView cardView) {

        // Asked once per setup, and the click lambda keeps this value until the card is set up
        // again.
        boolean allowAccess = listener.canAccess("access_paid", post.getHRN(), post);

        cardView.getPostTextView().setShouldClip(true);
        cardView.getPostTextView().setup(community, post, allowAccess);

        cardView.getPostTextView().setTextInteractionListener(listener);
        // Only the text body gets a click handler, because this card has no media view.
        cardView.getPostTextView().setContentClickListener(v -> {
            if (allowAccess) {
                listener.onContentClicked(post, v);
            } else {
                listener.showPaywall(post);
            }
        });
    }

    /**
     * A static nested holder whose one card field is filled by ButterKnife.bind in the
     * constructor.
     */
    protected static class PostTextViewHolder extends AbstractPostViewHolder<TextPostCardView> {

        @BindView(R.id.delegate_post_text_card)
        TextPostCardView textPostCardView;

        PostTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public TextPostCardView getPostCardView() {
            return textPostCardView;
        }
    }
}
