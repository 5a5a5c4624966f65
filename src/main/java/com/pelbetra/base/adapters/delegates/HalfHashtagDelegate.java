/*
 * Renders Hashtag items in a RecyclerView list as a card. The card shows the tag in the
 * community's accent color and, when the hashtag has a latest user, that user's icon and a
 * description with the username highlighted. isDelegateForItem claims any Hashtag,
 * onCreateViewHolder inflates the layout once per holder, and onBindViewHolder fills it on each
 * bind. Because holders are reused, every bind either sets or clears each view. Taps on the card
 * or on the tag go to the shared interaction listener, which opens the tag and records an event.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Hashtag;
import com.pelbetra.base.models.Model;
import com.pelbetra.base.models.User;
import com.pelbetra.base.views.PostCardView;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HalfHashtagDelegate extends AdapterDelegate<Model> {

    private final Context context;
    /**
     * Supplies the accent color used for both the tag text and the highlighted username.
     */
    private Community community;
    private PostCardView.OnInteractionListener listener;

    public HalfHashtagDelegate(Context context, Community community, PostCardView.OnInteractionListener listener) {
        super(context);

        this.context = context;
        this.community = community;
        this.listener = listener;
    }

    @Override
    public boolean isDelegateForItem(Model item, int position, List<Model> items) {
        // Selection is by runtime type alone; position and the surrounding list are ignored.
        return item instanceof Hashtag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.delegate_half_hashtag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Model item, int position, RecyclerView.ViewHolder holder) {
        // This cast holds only for items this delegate accepted in isDelegateForItem; any other
        // Model would throw ClassCastException.
        Hashtag hashtag = (Hashtag) item;
        User user = hashtag.latestUser;

        ViewHolder hashtagHolder = (ViewHolder) holder;
        hashtagHolder.hashtag.setTextColor(community.getAccentColor());
        hashtagHolder.hashtag.setText(hashtag.getDisplayTag());
        setupUser(hashtagHolder, user);

        // The card and the tag view share one listener, so a tap on either opens the raw tag field
        // (not the display form) and logs the same event with type hashtag.
        View.OnClickListener clickListener = v -> {
            listener.hashtag(hashtag.tag);

            Map<String, Object> attributes = new HashMap<>();
            attributes.put("type", "hashtag");
            listener.logEvent("discover_card_viewed", attributes);
        };

        // Listeners are replaced on every bind, so a reused holder's lambda captures the hashtag
        // just bound rather than one from an earlier bind.
        hashtagHolder.itemView.setOnClickListener(clickListener);
        hashtagHolder.hashtag.setOnClickListener(clickListener);
    }

    /**
     * Fills or clears the user part of a possibly reused holder; with a null user both the icon
     * and the description are reset so no earlier item's user remains visible.
     */
    private void setupUser(ViewHolder holder, User user) {
        if(user != null) {
            Glide.with(context)
                    .load(user.getSquareIcon())
                    .into(holder.userIcon);

            String text = user.getUsernameDisplay();
            // Formats the username into a localized string resource; the span below finds the name
            // by searching the formatted result for its first occurrence.
            String completeText = context.getString(R.string.delegate_discover_hashtag_users, text);

            // Worked example: if the formatted string were "Used by @ana" and text were "@ana",
            // start is 8 and end is 8 + 4 = 12, so only the name is colored.
            int start = completeText.indexOf(text);
            int end = start + text.length();

            Spannable spannable = new SpannableString(completeText);
            // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted right after the name take the color as
            // well, while text inserted right before it does not.
            spannable.setSpan(new ForegroundColorSpan(community.getAccentColor()), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            holder.descriptionText.setText(spannable, TextView.BufferType.SPANNABLE);
        } else {
            // Cancels any pending Glide load for this view so an earlier user's icon cannot arrive
            // after the holder was reused for a hashtag without a user.
            Glide.with(context).clear(holder.userIcon);
            holder.descriptionText.setText(null);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Every field is required, so a layout missing any of these ids cannot be bound.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delegate_half_hashtag_hashtag)
        protected TextView hashtag;
        @BindView(R.id.delegate_half_hashtag_user_icon)
        protected AppCompatRoundedImageView userIcon;
        @BindView(R.id.delegate_half_hashtag_description)
        protected TextView descriptionText;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
