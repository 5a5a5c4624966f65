/*
 * Shows autocomplete suggestions as either users or hashtags, never both at once. The current Type
 * decides both the item count and the view type of every row. onCreateViewHolder inflates the
 * matching row layout, and onBindViewHolder picks the matching list by holder class. A row click
 * passes the suggestion's display text, the user display name or the display tag, to the
 * registered listener.
 */
package com.pelbetra.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Hashtag;
import com.pelbetra.base.models.User;
import com.pelbetra.base.views.UserView;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteAdapter extends RecyclerView.Adapter {

    @SuppressWarnings("WeakerAccess")
    private static final String TAG = AutocompleteAdapter.class.getSimpleName();
    /**
     * Both view type constants come from getItemViewType, and only these two values are handled in
     * onCreateViewHolder.
     */
    protected static final int VIEW_TYPE_USER = 0;
    protected static final int VIEW_TYPE_HASHTAG = 1;

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * The type selects which of the two lists the adapter shows. The other list is kept but not
     * shown.
     */
    private Type mType;
    private List<User> mUsers;
    private List<Hashtag> mTags;
    private OnAutocompleteListener mListener;

    /**
     * Accent color handed to every user row as it is bound.
     */
    private int color;

    public enum Type {
        USER, HASHTAG
    }

    public interface OnAutocompleteListener {
        void onAutocomplete(String model);
    }


    public AutocompleteAdapter(Context context, int accent) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mUsers = new ArrayList<>();
        mTags = new ArrayList<>();
        // Starts in user mode, so a new adapter reports the size of the user list.
        mType = Type.USER;
        color = accent;
    }


    public void setType(Type type) {
        mType = type;
    }

    public Type getType() {
        return mType;
    }

    /**
     * Fills the existing list in place, so a list returned earlier by getUsers still refers to the
     * live data. No change is sent to the RecyclerView from here.
     */
    public void setUsers(List<User> users) {
        mUsers.clear();
        mUsers.addAll(users);
    }

    public List<User> getUsers() {
        return mUsers;
    }

    /**
     * Same in-place replacement as setUsers, applied to the hashtag list.
     */
    public void setTags(List<Hashtag> tags) {
        mTags.clear();
        mTags.addAll(tags);
    }

    public List<Hashtag> getTags() {
        return mTags;
    }

    public void setOnAutocompleteListener(OnAutocompleteListener listener) {
        mListener = listener;
    }

    public OnAutocompleteListener getOnAutocompleteListener() {
        return mListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // Every position gets the same view type from getItemViewType, so one mode's holders fill
        // the whole list.
        switch (viewType) {
            case VIEW_TYPE_USER:
                view = mInflater.inflate(R.layout.adapter_autocomplete_user_view, parent, false);
                viewHolder = new UserSearchItemViewHolder(view);
                break;
            case VIEW_TYPE_HASHTAG:
                view = mInflater.inflate(R.layout.adapter_autocomplete_hashtag_view, parent, false);
                viewHolder = new HashtagSearchItemViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        User user;
        Hashtag tag;

        // The list is chosen by holder class, so the position indexes into the list that matches
        // the current type.
        if (holder instanceof UserSearchItemViewHolder) {
            user = getUsers().get(position);
            ((UserSearchItemViewHolder) holder).bind(user, color, mListener);
        } else if (holder instanceof HashtagSearchItemViewHolder) {
            tag = getTags().get(position);
            ((HashtagSearchItemViewHolder) holder).bind(tag, mListener);
        }
    }

    @Override
    public int getItemCount() {
        // Example: with type HASHTAG, 5 users and 2 tags, the count is 2, so the user list is
        // ignored.
        switch (getType()) {
            case USER:
                return mUsers.size();
            case HASHTAG:
                return mTags.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than HASHTAG falls through to the user view type.
        switch (getType()) {
            case HASHTAG:
                return VIEW_TYPE_HASHTAG;
        }
        return VIEW_TYPE_USER;
    }


    protected static class HashtagSearchItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hashtag)
        public TextView textView;


        public HashtagSearchItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The listener given here is captured in the click handler, so replacing the adapter's
         * listener only reaches this row after it is bound again.
         */
        public void bind(Hashtag tag, OnAutocompleteListener listener) {
            textView.setText(tag.getDisplayTag());
            textView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onAutocomplete(tag.getDisplayTag());
                }
            });
        }
    }

    protected static class UserSearchItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_view)
        public UserView userView;

        public UserSearchItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The click handler captures both the user and the listener at bind time. The inserted
         * text is the user's display name.
         */
        public void bind(User user, int c, OnAutocompleteListener listener) {
            View.OnClickListener click = view -> {
                if (listener != null) {
                    listener.onAutocomplete(user.getUsernameDisplay());
                }
            };
            userView.setUser(user);
            userView.setAccentColor(c);
            userView.setOnClickListener(click);
        }
    }
}
