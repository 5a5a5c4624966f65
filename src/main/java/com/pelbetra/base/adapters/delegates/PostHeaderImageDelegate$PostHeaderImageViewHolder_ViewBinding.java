/*
 * Connects an image post header holder to its card view and its empty-state text, and nulls both
 * on unbind.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ImagePostCardView;

public class PostHeaderImageDelegate$PostHeaderImageViewHolder_ViewBinding implements Unbinder {
    private PostHeaderImageDelegate.PostHeaderImageViewHolder target;

    /**
     * Both views are looked up by id under `source` and cast to their field types; if either is
     * missing, creation fails at once.
     */
    public PostHeaderImageDelegate$PostHeaderImageViewHolder_ViewBinding(PostHeaderImageDelegate.PostHeaderImageViewHolder target, View source) {
        this.target = target;

        target.cardView = Utils.findRequiredViewAsType(source, R.id.delegate_post_header_image_card, "field 'cardView'", ImagePostCardView.class);
        target.emptyState = Utils.findRequiredViewAsType(source, R.id.delegate_post_header_image_empty_state, "field 'emptyState'", TextView.class);
    }

    @Override
    public void unbind() {
        PostHeaderImageDelegate.PostHeaderImageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
        target.emptyState = null;
    }
}
