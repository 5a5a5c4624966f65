package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Model;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.views.AbstractPostViewHolder;
import com.pelbetra.base.views.PostCardView;

/**
 * Abstract adapter delegate implementation for post, comment, and reply types.  All media hosted
 * types should extend this as well as the internal {@link AbstractPostViewHolder} generic object.
 *
 * @param <VH> Generic post view holder type inheriting {@link AbstractPostViewHolder}
 * @param <C>  Generic content view to used to back the post view holder PostCardView
 * @see com.pelbetra.base.views.PostCardView
 * @see AbstractPostViewHolder
 */
public abstract class AbstractPostAdapterDelegate<VH extends AbstractPostViewHolder, C extends PostCardView> extends AdapterDelegate<Model> {

  protected Community community;
  protected PostCardView.OnInteractionListener listener;

  /**
   * Constructor to apply the current application context, the community, and the listener to the
   * delegate
   *
   * @param context   Application context
   * @param community Parsed community object
   * @param listener  Interaction listener {@link PostCardView.OnInteractionListener}
   */
  AbstractPostAdapterDelegate(Context context, Community community, PostCardView.OnInteractionListener listener) {
    super(context);
    this.community = community;
    this.listener = listener;
  }

  @Override
  public void onDestroy() {
  }

  @Override
  public void onBindViewHolder(final Model item, int position, RecyclerView.ViewHolder holder) {
    VH vh = (VH) holder;
    onBindViewHolder(item, (C) vh.getPostCardView());
  }

  /**
   * Method to parse the general type of {@link PostCardView} and apply the common fields to all
   * parsed objects.
   *
   * @param item Generic Model object - Can either be post type or comment type
   * @param view Inflated view as a parsed {@link PostCardView} type
   * @see PostCardView
   */
  public final void onBindViewHolder(final Model item, final C view) {
    Post post = (Post) item;

    view.setup(post, community, listener);
    setupContentView(post, view);

    listener.logImpression(view, post);
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    VH vh = (VH) holder;
    vh.getPostCardView().setLayoutParams(
      new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
    );
  }

  /**
   * Method to be implemented in child delegates in order to bind and apply specific fields that are
   * not shared in the base view holder.
   *
   * @param item Generic Model object - Can either be post type or comment type
   * @param view Inflated view as a parsed {@link PostCardView} type
   * @see PostCardView
   */
  abstract void setupContentView(Post item, C view);

}
