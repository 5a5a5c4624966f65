/*
 * Connects each named field of a half-user row holder to its child view in an inflated layout, and
 * later clears those references. The constructor fills all eight fields from the layout in one
 * pass. `unbind` drops the holder and nulls the same eight fields, so views are not reachable
 * through the holder after teardown.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public class HalfUserDelegate$ViewHolder_ViewBinding implements Unbinder {
    private HalfUserDelegate.ViewHolder target;

    /**
     * Each lookup finds a view by its id under `source` and casts it to the field's type. The
     * description string names the field, so a missing or wrongly typed view fails here rather
     * than later when the row is bound.
     */
    public HalfUserDelegate$ViewHolder_ViewBinding(HalfUserDelegate.ViewHolder target, View source) {
        this.target = target;

        target.coverImage = Utils.findRequiredViewAsType(source, R.id.delegate_half_user_cover_image, "field 'coverImage'", AppCompatRoundedImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.delegate_half_user_name, "field 'name'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.delegate_half_user_username, "field 'username'", TextView.class);
        target.verifiedSlant = Utils.findRequiredView(source, R.id.delegate_half_user_verified_view, "field 'verifiedSlant'");
        target.userLayout = Utils.findRequiredViewAsType(source, R.id.delegate_half_user_layout, "field 'userLayout'", RelativeLayout.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.delegate_half_user_icon, "field 'userIcon'", AppCompatRoundedImageView.class);
        target.biography = Utils.findRequiredViewAsType(source, R.id.delegate_half_user_biography, "field 'biography'", TextView.class);
        target.followButton = Utils.findRequiredViewAsType(source, R.id.delegate_half_user_follow_button, "field 'followButton'", AppCompatRoundedImageView.class);
    }

    @Override
    public void unbind() {
        HalfUserDelegate.ViewHolder target = this.target;
        // `target` acts as the bound flag: the first call clears it, so a second `unbind` throws
        // instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverImage = null;
        target.name = null;
        target.username = null;
        target.verifiedSlant = null;
        target.userLayout = null;
        target.userIcon = null;
        target.biography = null;
        target.followButton = null;
    }
}
