/*
 * Adapts a User to the material chips ChipInterface, using the user's id as the chip id and the
 * name as the label. Avatar drawable, avatar URI and info are always null, so no avatar or info is
 * supplied.
 */
package com.pelbetra.base.utils;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.pchmn.materialchips.model.ChipInterface;
import com.pelbetra.base.models.User;

public class UserChip implements ChipInterface {
    private final User user;

    public UserChip(User user) {
        this.user = user;
    }

    @Override
    public Object getId() {
        return user.getId();
    }

    @Override
    public String getLabel() {
        return user.getName();
    }

    @Override
    public Drawable getAvatarDrawable() {
        return null;
    }

    @Override
    public Uri getAvatarUri() {
        return null;
    }

    @Override
    public String getInfo() {
        return null;
    }
}
