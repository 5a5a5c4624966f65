/*
 * Binds a GroupMenuTagView to its container and text view by resource id, and nulls both on
 * unbind.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class GroupMenuTagView_ViewBinding implements Unbinder
{
    private GroupMenuTagView target;

    public GroupMenuTagView_ViewBinding(GroupMenuTagView target)
    {
        // The tag view serves as its own lookup root.
        this(target, target);
    }

    public GroupMenuTagView_ViewBinding(GroupMenuTagView target, View source)
    {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.group_menu_tag_container, "field 'container'", LinearLayout.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.group_menu_tag_text_view, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind()
    {
        GroupMenuTagView target = this.target;

        // Calling unbind twice throws, since target is cleared the first time.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.container = null;
        target.textView = null;
    }
}
