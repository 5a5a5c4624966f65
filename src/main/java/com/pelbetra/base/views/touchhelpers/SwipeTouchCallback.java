/*
 * Adds a swipe-left action to a list. The constructor prepares a colour paint and a white-tinted
 * copy of the icon. While a row is swiped, onChildDraw paints that colour and icon under the row
 * before super moves the row. onSwiped hands the row's adapter position to the listener. The class
 * itself never changes the adapter.
 */
package com.pelbetra.base.views.touchhelpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbetra.base.utils.AndroidUtils;

/**
 * Swipe-to-left action for list rows: while a row is swiped, the uncovered area is painted in the
 * given colour with the given icon; a completed swipe hands the row's adapter position to the
 * listener (delete an activity, archive a conversation).
 */
public class SwipeTouchCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Receives the adapter position of a row whose leftward swipe completed.
     */
    public interface Listener {
        void onSwiped(int position);
    }

    private static final int ICON_MARGIN_DP = 24;

    /**
     * Anti-aliasing smooths the edges of the painted background rectangle.
     */
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable icon;
    private final Listener listener;

    public SwipeTouchCallback(Context context, @ColorInt int color, @DrawableRes int iconRes, Listener listener) {
        // No drag directions are allowed; only a swipe to the left.
        super(0, ItemTouchHelper.LEFT);

        this.listener = listener;
        backgroundPaint.setColor(color);

        // getDrawable can return null. In that case icon stays null and only the coloured
        // background is drawn.
        Drawable drawable = ContextCompat.getDrawable(context, iconRes);
        if (drawable != null) {
            // mutate gives this drawable its own state, so the white filter does not tint other
            // users of the same resource.
            drawable = drawable.mutate();
            drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        this.icon = drawable;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The position can be NO_POSITION while the adapter has pending updates; no callback is
        // made then.
        final int position = viewHolder.getAdapterPosition();

        if (position != RecyclerView.NO_POSITION && listener != null) {
            listener.onSwiped(position);
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Nothing extra is painted when the row is at rest or moved right; super still draws it.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            final View itemView = viewHolder.itemView;

            // The painted area spans from the row's right edge plus dX to its right edge. With
            // right = 1080 and dX = -300, it covers x from 780 to 1080.
            canvas.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), backgroundPaint);

            if (icon != null) {
                final int margin = AndroidUtils.dpToPx(ICON_MARGIN_DP);
                final int iconWidth = icon.getIntrinsicWidth();
                final int iconHeight = icon.getIntrinsicHeight();
                // Centres the icon vertically. For a 200 px row and a 72 px icon, the icon starts
                // 64 px below the row's top.
                final int top = itemView.getTop() + (itemView.getHeight() - iconHeight) / 2;
                // With right = 1080, a 72 px margin and a 72 px icon, right is 1008 and left is
                // 936. The icon therefore appears once dX drops below -144.
                final int right = itemView.getRight() - margin;
                final int left = right - iconWidth;

                // The icon shows only once the uncovered area is wide enough to hold it.
                if (itemView.getRight() + dX < left) {
                    icon.setBounds(left, top, right, top + iconHeight);
                    icon.draw(canvas);
                }
            }
        }

        // The background is drawn first, and super then applies the default translation of the row
        // by dX.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
