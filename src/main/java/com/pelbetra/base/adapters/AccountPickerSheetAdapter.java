/*
 * Lists pairs of a user and its community as rows in an account picker and reports a tap on any
 * row except the current user's. Each row shows the user's avatar tinted with the community's
 * accent color, plus the username. The title depends on whether rootCommunity is a multi
 * community. The detail image marks the current user's row, and that row gets no click listener.
 */
package com.pelbetra.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.Pair;
import com.pelbetra.base.views.UserViewRounded;

import java.util.Locale;

public class AccountPickerSheetAdapter extends BaseRecyclerAdapter<Pair<User, Community>>
{
    private Context context;

    private Listener listener;

    private Community rootCommunity;

    public AccountPickerSheetAdapter(Context context, Listener listener, Community rootCommunity)
    {
        this.context = context;
        this.listener = listener;
        this.rootCommunity = rootCommunity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_account_picker_user, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ViewHolder viewHolder = (ViewHolder) holder;
        Pair<User, Community> pair = getItem(position);

        // Example: for a multi root community named "Teams" and a pair whose community is "Red",
        // the title reads "Red teams". Otherwise the user's named display is shown.
        if (rootCommunity.isMulti())
        {
            viewHolder.name.setText(String.format(Locale.US, "%s %s", pair.second.getName(), rootCommunity.getName().toLowerCase()));
        }
        else
        {
            viewHolder.name.setText(pair.first.getNamedDisplay());
        }

        viewHolder.icon.setUp(pair.first, pair.second.getAccentColor(), false, true);
        viewHolder.username.setText(pair.first.getUsernameDisplay());

        // Shown only on the current user's row. INVISIBLE rather than GONE keeps every row laid
        // out the same.
        viewHolder.detailIcon.setVisibility(!pair.first.isCurrent(context) ? View.INVISIBLE : View.VISIBLE);

        // Passing null for the current user also clears any listener left on a recycled row from
        // an earlier bind.
        viewHolder.itemView.setOnClickListener(pair.first.isCurrent(context) ? null : view -> listener.onUserSelected(pair.first));
    }

    public interface Listener
    {
        void onUserSelected(User user);
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.view_account_picker_user_icon) protected UserViewRounded icon;
        @BindView(R.id.view_account_picker_user_name) protected TextView name;
        @BindView(R.id.view_account_picker_user_username) protected TextView username;

        @BindView(R.id.view_account_picker_user_detail_image) protected ImageView detailIcon;

        public ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
