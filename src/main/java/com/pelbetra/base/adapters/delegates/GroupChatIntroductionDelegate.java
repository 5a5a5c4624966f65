/*
 * Renders chat messages of type "introduction" as a row announcing a user. It inflates its own
 * layout and loads the sender's square icon with Glide. It fills a string resource with the
 * sender's display name, parses the result as HTML, and tints the star with the community's accent
 * color. Tapping the icon forwards the message to the shared chat interaction listener; nothing is
 * reset on recycle or destroy.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.models.ChatMessage;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

import java.util.List;

public class GroupChatIntroductionDelegate extends AbstractGroupChatDelegate {
    private AbstractGroupChatDelegate.OnChatInteraction listener;
    /**
     * The community is read on every bind for the star's text color.
     */
    private Community community;
    private Context context;

    public GroupChatIntroductionDelegate(Context context, Community community, AbstractGroupChatDelegate.OnChatInteraction listener) {
        super(context);

        this.context = context;
        this.community = community;
        this.listener = listener;
    }

    @Override
    public boolean isDelegateForItem(ChatMessage chatMessage, int position, @NonNull List<ChatMessage> list) {
        // Matching is on the type string only. Calling equals on the constant makes a null type
        // yield false rather than throw.
        return "introduction".equals(chatMessage.getType());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.delegate_group_chat_introduction, parent, false);
        return new ChatIntroductionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatMessage chatMessage, int position, @NonNull RecyclerView.ViewHolder holder) {
        ChatIntroductionViewHolder viewHolder = (ChatIntroductionViewHolder) holder;

        Glide.with(context).load(chatMessage.getUser().getSquareIcon()).into(viewHolder.icon);

        // The display name is inserted into the resource string before any HTML parsing. Any
        // markup in the name is therefore parsed together with the resource's own.
        String introString = context.getString(R.string.delegate_group_chat_intro, chatMessage.getUser().getUsernameDisplay());
        // Html.fromHtml turns markup in the formatted string into styled text, which the TextView
        // shows in place of the raw tags.
        viewHolder.username.setText(Html.fromHtml(introString));
        viewHolder.star.setTextColor(community.getAccentColor());
        // This is set on every bind, so a click reports the message currently bound to this
        // recycled holder.
        viewHolder.icon.setOnClickListener(view -> listener.onChatProfileClicked(chatMessage));
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to the delegate that
     * created it.
     */
    protected class ChatIntroductionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delegate_group_chat_intro_container)
        LinearLayout container;
        @BindView(R.id.delegate_group_chat_intro_user_icon)
        AppCompatRoundedImageView icon;
        @BindView(R.id.delegate_group_chat_intro_username_text)
        TextView username;
        @BindView(R.id.delegate_group_chat_intro_star)
        TextView star;

        ChatIntroductionViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
