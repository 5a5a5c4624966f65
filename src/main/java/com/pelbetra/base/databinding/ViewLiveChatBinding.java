/*
 * Binds the four required children of a RelativeLayout-rooted view tree: a header LinearLayout, a
 * RoundRectView, an EndlessRecyclerView and a text view. Both inflate overloads build the tree and
 * pass it to bind. bind looks up each child by id in a fixed order and either returns a binding
 * holding all of them or throws. getRoot returns the same RelativeLayout the tree was bound from.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;
import com.pelbetra.base.views.EndlessRecyclerView;

public final class ViewLiveChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ctnrHeader;

  @NonNull
  public final RoundRectView newChats;

  @NonNull
  public final EndlessRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView txtChatting;

  private ViewLiveChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ctnrHeader, @NonNull RoundRectView newChats,
      @NonNull EndlessRecyclerView recyclerView, @NonNull AppCompatTextView txtChatting) {
    this.rootView = rootView;
    this.ctnrHeader = ctnrHeader;
    this.newChats = newChats;
    this.recyclerView = recyclerView;
    this.txtChatting = txtChatting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added to parent afterwards. A
    // null parent with attachToParent true ends in NullPointerException.
    View root = inflater.inflate(R.layout.view_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveChatBinding bind(@NonNull View rootView) {
    int id;

    // the first missing view stops the lookup and is reported
    missingId: {
      id = R.id.ctnr_header;
      LinearLayout ctnrHeader = rootView.findViewById(id);
      if (ctnrHeader == null) {
        break missingId;
      }

      id = R.id.new_chats;
      RoundRectView newChats = rootView.findViewById(id);
      if (newChats == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EndlessRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_chatting;
      AppCompatTextView txtChatting = rootView.findViewById(id);
      if (txtChatting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a RelativeLayout,
      // even when every child was found.
      return new ViewLiveChatBinding((RelativeLayout) rootView, ctnrHeader, newChats, recyclerView,
          txtChatting);
    }
    // id still holds the value tried last, so getResourceName names the first child that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
