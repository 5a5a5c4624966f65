/*
 * Attaches the six views of a CommentViewFragment layout to the fragment's fields by id and sets
 * them back to null on unbind. A missing id or a view of the wrong type makes the constructor
 * throw, naming the field in the message.
 */
package com.pelbetra.base.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.CommentBarView;
import com.pelbetra.base.views.FloatingUserPostHeader;

public class CommentViewFragment_ViewBinding implements Unbinder {
  private CommentViewFragment target;

  public CommentViewFragment_ViewBinding(CommentViewFragment target, View source) {
    // The target is kept so that unbind knows which fragment to clear.
    this.target = target;

    target.userHeader = Utils.findRequiredViewAsType(source, R.id.fragment_comment_view_floating_header, "field 'userHeader'", FloatingUserPostHeader.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_comment_view_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_comment_view_recycler, "field 'recyclerView'", RecyclerView.class);
    target.commentBar = Utils.findRequiredViewAsType(source, R.id.fragment_comment_view_comment_bar, "field 'commentBar'", CommentBarView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.fragment_comment_view_group_name, "field 'groupName'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentViewFragment target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment drop its references to views from the released
    // layout.
    target.userHeader = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.commentBar = null;
    target.groupName = null;
  }
}
