/*
 * Builds a bottom-sheet menu about a user, with a single block or unblock entry chosen from the
 * user's current blocked state, and forwards the tap to a listener. When self is true, only the
 * title is shown.
 */
package com.pelbetra.base.extensions;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.pelbetra.base.R;
import com.pelbetra.base.models.User;

import de.mrapp.android.bottomsheet.BottomSheet;

public class UserMenuExtension {
    private static final int MENU_ID_BLOCK = 1;
    private static final int MENU_ID_UNBLOCK = 2;

    protected UserMenuExtension() {
        throw new AssertionError("Cannot instantiate");
    }

    public static BottomSheet showUserMenu(Context context, User user, boolean self, OnMenuClickListener listener) {
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.view_menu_title, null);
        view.setText(context.getString(R.string.menu_extension_user_title, user.getName()));

        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        builder.setCustomTitle(view);
        builder.setItemColor(context.getResources().getColor(R.color.colorText));
        builder.setDividerColor(context.getResources().getColor(R.color.divider_gray));
        builder.setDimAmount(0.5f);
        builder.addDivider();
        // Viewing oneself adds no entries, so the sheet holds just the title and the divider.
        if (!self) {
            if (user.isBlocked()) {
                builder.addItem(MENU_ID_UNBLOCK, context.getString(R.string.menu_extension_unblock));
            } else {
                builder.addItem(MENU_ID_BLOCK, context.getString(R.string.menu_extension_block));
            }
        }

        // Unlike the other menus, the click handler is always set. The null listener check happens
        // on each tap in onClick instead.
        builder.setOnItemClickListener((parent, itemView, position, id) -> onClick((int) id, user, listener));
        return builder.create();
    }

    /**
     * Ids other than block and unblock fall through the switch, so a tap on them makes no call.
     */
    protected static void onClick(int id, User user, OnMenuClickListener listener) {
        switch (id) {
            case MENU_ID_BLOCK:
                if (listener != null) {
                    listener.block(user);
                }
                break;
            case MENU_ID_UNBLOCK:
                if (listener != null) {
                    listener.unblock(user);
                }
                break;
        }
    }

    public interface OnMenuClickListener {
        void block(User user);
        void unblock(User user);
    }
}
