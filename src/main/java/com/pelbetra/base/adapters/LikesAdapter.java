/*
 * Lists likes as rows, each drawn by a LikeView. Every bind passes the Like and the community's
 * accent color to the view and sets a tap handler that forwards the liking user to the Listener.
 * The listener is set separately from construction, so taps are ignored until setListener is
 * called. getMinId exposes the id of the last loaded like.
 */
package com.pelbetra.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Like;
import com.pelbetra.base.models.User;
import com.pelbetra.base.views.LikeView;

public class LikesAdapter extends BaseRecyclerAdapter<Like> {

    private Context context;
    private Community community;
    private Listener listener;

    public LikesAdapter(Context context, Community community) {
        this.context = context;
        this.community = community;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ViewHolder(inflater.inflate(R.layout.adapter_likes_like_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        final Like like = getItem(position);

        viewHolder.likeView.setLike(like);
        viewHolder.likeView.setAccentColor(community.getAccentColor());
        // The handler is replaced on each bind so it refers to the like currently at this
        // position.
        viewHolder.likeView.setOnClickListener(v -> {
            if (listener != null) {
                listener.user(like.user);
            }
        });
    }

    public void setListener(Listener listener){
        this.listener = listener;
    }

    /**
     * Returns the id of the last item, or null when nothing is loaded; with three likes loaded it
     * is the third one's id.
     */
    public String getMinId(){
        if(items.isEmpty()){
            return null;
        } else {
            Like last = items.get(items.size() - 1);
            return last.id;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_likes_like_view)
        protected LikeView likeView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface Listener {

        void user(User user);
    }
}
