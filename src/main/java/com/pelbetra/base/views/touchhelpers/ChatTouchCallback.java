/*
 * Lets chat rows be dragged left without ever being swiped away. getMovementFlags decides which
 * rows may move, looking the message up in the shared adapter by position. The two threshold
 * overrides make completion impossible. onChildDraw moves only the holder's container, clamped,
 * and clearView animates that container back when the gesture ends.
 */
package com.pelbetra.base.views.touchhelpers;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbetra.base.adapters.GroupChatAdapter;
import com.pelbetra.base.models.ChatMessage;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.views.AbstractChatViewHolder;

/**
 * Drag-to-left on chat messages: the message container follows the finger up to a fixed distance
 * and uncovers the message time beside it, then springs back when released. A message is never
 * swiped away.
 */
public class ChatTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Converted to pixels on each draw. At a density of 3 this is 216 px, so a drag of dX = -300
     * shows the container at -216, while dX = -100 shows it at -100.
     */
    private static final int MAX_REVEAL_DP = 72;

    private final GroupChatAdapter adapter;

    public ChatTouchCallback(GroupChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Rows that are not chat holders, or that have no container, get flags 0 and cannot move
        // at all.
        if (!(viewHolder instanceof AbstractChatViewHolder) || ((AbstractChatViewHolder) viewHolder).getContainer() == null) {
            return 0;
        }

        // Positions can be NO_POSITION or stale while the adapter changes, so both cases are
        // checked before getItem is called.
        final int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) {
            return 0;
        }

        final ChatMessage message = adapter.getItem(position);
        // Only messages with a creation time may be dragged.
        if (message == null || message.getCreatedAt() == null) {
            return 0;
        }

        // No drag directions and a swipe to the left only.
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Unreachable: the thresholds below keep every swipe from completing.
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // The threshold is a fraction of the item's width, so no finite drag distance ever reaches
        // MAX_VALUE.
        return Float.MAX_VALUE;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // Likewise, no fling is fast enough to count as a completed swipe.
        return Float.MAX_VALUE;
    }

    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // During a swipe, returning without calling super stops ItemTouchHelper from translating
        // the whole item view. Only the container moves, and the views beside it stay in place to
        // be uncovered.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && viewHolder instanceof AbstractChatViewHolder) {
            final View container = ((AbstractChatViewHolder) viewHolder).getContainer();
            if (container != null) {
                // dX is negative for a leftward drag, so Math.max caps how far left the container
                // goes.
                container.setTranslationX(Math.max(dX, -AndroidUtils.dpToPx(MAX_REVEAL_DP)));
            }
            return;
        }

        // Every other state, and any non-chat holder, gets the default drawing.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // super.clearView resets only the item view. The container's translation is set by this
        // class, so it is animated back to 0 here over 150 ms.
        super.clearView(recyclerView, viewHolder);

        if (viewHolder instanceof AbstractChatViewHolder) {
            final View container = ((AbstractChatViewHolder) viewHolder).getContainer();
            if (container != null) {
                container.animate().translationX(0f).setDuration(150).start();
            }
        }
    }
}
