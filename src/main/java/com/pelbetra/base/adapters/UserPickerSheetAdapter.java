/*
 * Lists users in a bottom-sheet picker where tapping a row toggles that user's selection. The
 * selected ids live in pickedUserIds. Binding reads that set to check each radio button, and the
 * click handler updates it before notifying the listener. Presence status and the community accent
 * color are applied to each row when it binds.
 */
package com.pelbetra.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.realtime.PresenceClient;
import com.pelbetra.base.views.ChatUserView;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class UserPickerSheetAdapter extends BaseRecyclerAdapter<User> {
    protected Context context;
    protected int color;
    protected PresenceClient presence;
    /**
     * Ids of picked users. Being a set keyed by id, the selection survives rows being recycled or
     * scrolled off.
     */
    private final Set<String> pickedUserIds = new HashSet<>();
    protected User currentUser;
    protected InteractionListener listener;

    public interface InteractionListener {
        public void onUserPicked(User user);

        public void onUserUnpicked(User user);

        public void onSelectionUpdated();
    }

    public UserPickerSheetAdapter(Context context, PresenceClient presence, Community community, User currentUser, InteractionListener listener) {
        this.context = context;
        this.presence = presence;
        this.color = community.getAccentColor();
        this.currentUser = currentUser;
        this.listener = listener;
    }

    /**
     * Returns the live set, not a copy, so the caller sees later picks and any change it makes
     * affects the adapter.
     */
    public Collection<String> getPickedUserIds() {
        return pickedUserIds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_user_picker_sheet_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        final User user = getItem(position);

        ViewHolder holder = (ViewHolder) baseHolder;

        holder.user.setUp(user, presence.isPresent(user.getId()));
        holder.name.setText(user.getNamedColorDisplay(color));
        holder.username.setText(user.getUsernameDisplay());
        // Checked state comes from the set, not from the view, so a recycled holder shows the
        // right state for its new user.
        holder.button.setChecked(pickedUserIds.contains(user.getId()));

        // Toggles by id: a picked user is removed and onUserUnpicked fires, otherwise the user is
        // added and onUserPicked fires. onSelectionUpdated follows either way. listener is called
        // without a null check, so it must be non-null.
        View.OnClickListener pickListener = view -> {
            if (pickedUserIds.contains(user.getId())) {
                pickedUserIds.remove(user.getId());
                holder.button.setChecked(false);
                listener.onUserUnpicked(user);
            } else {
                pickedUserIds.add(user.getId());
                holder.button.setChecked(true);
                listener.onUserPicked(user);
            }
            listener.onSelectionUpdated();
        };

        // The same handler is set on every child view and on the row itself, so a tap anywhere
        // toggles the selection once.
        holder.user.setOnClickListener(pickListener);
        holder.name.setOnClickListener(pickListener);
        holder.username.setOnClickListener(pickListener);
        holder.button.setOnClickListener(pickListener);
        holder.itemView.setOnClickListener(pickListener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_user_picker_sheet_icon)
        protected ChatUserView user;
        @BindView(R.id.view_user_picker_sheet_name)
        protected TextView name;
        @BindView(R.id.view_user_picker_sheet_username)
        protected TextView username;
        @BindView(R.id.view_user_picker_sheet_button)
        protected RadioButton button;

        public ViewHolder(View itemview) {
            super(itemview);

            ButterKnife.bind(this, itemview);
        }
    }
}
