/*
 * Inflates the view_comment_icon layout straight into a caller's parent and binds its count text
 * view and icon image view, with that parent standing in as the binding's root. There is no
 * parent-free inflate and no attach flag, because merged children need an existing container to
 * land in.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

import java.util.Objects;

/**
 * This class allows access to the children of the <code>&lt;merge/></code> the root node of
 * <code>view_comment_icon.xml</code>.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ViewCommentIconBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received; after inflate it is the parent,
   * not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView viewCommentIconCommentsCount;

  @NonNull
  public final AppCompatImageView viewCommentIconCommentsIcon;

  private ViewCommentIconBinding(@NonNull View rootView,
      @NonNull AppCompatTextView viewCommentIconCommentsCount,
      @NonNull AppCompatImageView viewCommentIconCommentsIcon) {
    this.rootView = rootView;
    this.viewCommentIconCommentsCount = viewCommentIconCommentsCount;
    this.viewCommentIconCommentsIcon = viewCommentIconCommentsIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * requireNonNull throws with the message parent before anything is inflated; the two-argument
   * inflate then attaches the merged children to parent, so bind searches parent itself.
   */
  @NonNull
  public static ViewCommentIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_comment_icon, parent);
    return bind(parent);
  }

  /**
   * No cast is applied to the root, so any View containing both ids binds; the count view is
   * checked before the icon, so it is named first when both are absent.
   */
  @NonNull
  public static ViewCommentIconBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.view_comment_icon_comments_count;
      AppCompatTextView viewCommentIconCommentsCount = rootView.findViewById(id);
      if (viewCommentIconCommentsCount == null) {
        break missingId;
      }

      id = R.id.view_comment_icon_comments_icon;
      AppCompatImageView viewCommentIconCommentsIcon = rootView.findViewById(id);
      if (viewCommentIconCommentsIcon == null) {
        break missingId;
      }

      return new ViewCommentIconBinding(rootView, viewCommentIconCommentsCount,
          viewCommentIconCommentsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
