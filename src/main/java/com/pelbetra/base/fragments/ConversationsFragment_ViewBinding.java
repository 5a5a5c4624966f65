/*
 * Connects a ConversationsFragment to its layout. It finds the swipe refresh and zero state layout
 * by id and stores them in the fragment, then routes clicks on the two toolbar buttons to onBack
 * and onCreateChat. The toolbar views are held only here, so that unbind can null the fragment's
 * fields and remove both listeners. A second unbind throws.
 */
package com.pelbetra.base.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ZeroStateLayout;

public class ConversationsFragment_ViewBinding implements Unbinder {
  private ConversationsFragment target;

  /**
   * The toolbar buttons are not fragment fields, so these references are how unbind reaches them
   * to clear their listeners.
   */
  private View toolbarLeftView;
  private View toolbarRightView;

  @UiThread
  public ConversationsFragment_ViewBinding(final ConversationsFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_conversation_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.zeroStateLayout = Utils.findRequiredViewAsType(source, R.id.fragment_conversations_zero_state_layout, "field 'zeroStateLayout'", ZeroStateLayout.class);
    // findRequiredView fails if the layout lacks this id, and the description string names the
    // bound method in that failure message.
    view = Utils.findRequiredView(source, R.id.fragment_conversation_toolbar_btn_left, "method 'onBack'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_conversation_toolbar_btn_right, "method 'onCreateChat'");
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateChat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationsFragment target = this.target;
    // Nulling the target first makes a repeated unbind throw instead of clearing already-cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.zeroStateLayout = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
