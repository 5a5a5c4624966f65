/*
 * Links a ConversationSingleDelegate.ConversationSingleViewHolder to its layout. The constructor
 * looks up the user, label and count views by ID and writes them into the holder's three fields,
 * and unbind() clears all three. ButterKnife.bind in the holder finds this class by the holder's
 * class name plus the _ViewBinding suffix.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ChatConversationCountView;
import com.pelbetra.base.views.ChatConversationLabelView;
import com.pelbetra.base.views.ChatConversationUserView;

public class ConversationSingleDelegate$ConversationSingleViewHolder_ViewBinding implements Unbinder {
  private ConversationSingleDelegate.ConversationSingleViewHolder target;

  @UiThread
  public ConversationSingleDelegate$ConversationSingleViewHolder_ViewBinding(
      ConversationSingleDelegate.ConversationSingleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or is not of the requested type, so all three
    // fields are non-null once the constructor returns.
    target.userView = Utils.findRequiredViewAsType(source, R.id.delegate_conversation_single_user, "field 'userView'", ChatConversationUserView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.delegate_conversation_single_label, "field 'labelView'", ChatConversationLabelView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.delegate_conversation_single_count, "field 'countView'", ChatConversationCountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationSingleDelegate.ConversationSingleViewHolder target = this.target;
    // A second unbind() fails here: target is nulled before the fields are cleared, so a repeat
    // call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userView = null;
    target.labelView = null;
    target.countView = null;
  }
}
