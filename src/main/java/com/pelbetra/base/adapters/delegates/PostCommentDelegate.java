/*
 * Shows a reply post with up to three of its latest child comments stacked beneath it. When more
 * children exist, it adds a tappable summary row above them that opens the full comment thread.
 * Every shown view, the parent and each child, is reported to the interaction listener as an
 * impression. The summary text is built as a spannable: the count is highlighted in the accent
 * colour, and an optional verified replier's name is coloured.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.text.style.RoundedBackgroundSpan;
import com.pelbetra.base.utils.HumanNumbers;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.views.PostCardView;
import com.pelbetra.base.views.PostCommentView;
import com.pelbetra.base.views.PostReplyView;

import java.util.List;

public class PostCommentDelegate extends AdapterDelegate<Post> {

    /**
     * This cap both stops the child loop and decides when the summary row is needed.
     */
    private static final int MAX_INCLUDED_COMMENT_COUNT = 3;
    private Context context;
    private Community community;
    private PostCardView.OnInteractionListener listener;

    public PostCommentDelegate(Context context, Community community, PostCardView.OnInteractionListener listener) {
        super(context);
        this.context = context;
        this.community = community;
        this.listener = listener;
    }

    @Override
    public boolean isDelegateForItem(Post item, int position, List<Post> data) {
        return item.isReply();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.delegate_post_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Post item, int position, RecyclerView.ViewHolder holder) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.postReplyView.setup(item, community, listener);

        // A reused holder still holds the child views from its previous post, so they must be
        // removed before the new ones are added.
        if (viewHolder.replyLayout.getChildCount() > 0) {
            viewHolder.replyLayout.removeAllViews();
        }

        listener.logImpression(viewHolder.postReplyView, item);

        int count = 0;
        if (item.hasComments()) {
            for (Post child : item.latestComments) {
                count++;
                PostReplyView replyView = new PostReplyView(context);
                replyView.setup(child, community, listener);
                // Inserting at index 0 reverses the order: the first entry of `latestComments`
                // ends up at the bottom, nearest the parent.
                viewHolder.replyLayout.addView(replyView, 0);

                listener.logImpression(replyView, child);

                // early break on limit
                if (count == MAX_INCLUDED_COMMENT_COUNT) {
                    break;
                }
            }

            // The summary row appears only when `childrenCount` is at least 3 and some children
            // are still hidden. For example, with 7 children, 3 are shown and `remaining` is 4.
            // With exactly 3 children, `remaining` is 0 and no summary is added. It is inserted at
            // index 0, so it sits above all the replies.
            if (item.childrenCount >= MAX_INCLUDED_COMMENT_COUNT) {
                // left-over replies
                final int remaining = item.childrenCount - count;
                if (remaining > 0) {
                    viewHolder.replyLayout.addView(generateShowRepliesView(item,
                            viewHolder.replyLayout,
                            remaining,
                            item.getVerifiedCommentUser()), 0);
                }
            }
        }
    }

    private View generateShowRepliesView(Post post, ViewGroup replyLayout, int availableLeft, String verifiedReply) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_previous_replies, replyLayout, false);
        TextView textView = view.findViewById(R.id.view_previous_replies_text);
        // The plural form follows the raw count, while the shown number is passed through
        // `HumanNumbers.format`.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(context
                .getResources()
                .getQuantityString(R.plurals.previous_replies,
                        availableLeft,
                        HumanNumbers.format(availableLeft)));

        final RoundedBackgroundSpan activeSpan = new RoundedBackgroundSpan(community.getAccentColor(), Color.WHITE);
        // The rounded highlight covers as many leading characters as the formatted count has, plus
        // one. For example, a two-character count is highlighted from index 0 to 3 (end
        // exclusive), so this depends on the plural text starting with the number.
        stringBuilder.setSpan(activeSpan, 0, String.valueOf(HumanNumbers.format(availableLeft)).length() + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        if (verifiedReply != null) {
            final CharacterStyle mockSpan = new ForegroundColorSpan(community.getAccentColor());
            stringBuilder.append(context.getString(R.string.previous_replies_verified, verifiedReply));

            // After the append, the colour span runs from `length - 3 - name length` to `length -
            // 1`. For example, with a 40-character result and a 3-character name, indices 34 to 38
            // are coloured. The exact range depends on how the verified-reply string places the
            // name near its end.
            stringBuilder.setSpan(mockSpan,
                    stringBuilder.length() - 3 - verifiedReply.length(),
                    stringBuilder.length() - 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            stringBuilder.append(context.getString(R.string.ellipsis));
        }

        textView.setText(stringBuilder);

        view.setOnClickListener(l -> {
            // The tap opens the comments screen for the parent post's id, passing the two fixed
            // flags to `IntentFactory.comments`.
            final Intent intent = IntentFactory.comments(context, post.id, false, true);
            context.startActivity(intent);
        });

        return view;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onDestroy() {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.delegate_post_comment_comment_view)
        PostCommentView postReplyView;

        @BindView(R.id.delegate_post_comment_reply_layout)
        LinearLayout replyLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
