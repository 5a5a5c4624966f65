/*
 * Binds the delegate_live_chat_text layout, exposing its rounded icon container, icon image, body
 * text and meta text as typed fields. The single-argument inflate delegates to the three-argument
 * one, which inflates detached, optionally adds the root to a parent and hands it to bind. bind
 * checks the four ids one after another and builds the object only if all are found.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;

public final class DelegateLiveChatTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectView ctnrIcon;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView txtBody;

  @NonNull
  public final AppCompatTextView txtMeta;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private DelegateLiveChatTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectView ctnrIcon, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatTextView txtBody, @NonNull AppCompatTextView txtMeta) {
    this.rootView = rootView;
    this.ctnrIcon = ctnrIcon;
    this.imgIcon = imgIcon;
    this.txtBody = txtBody;
    this.txtMeta = txtMeta;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateLiveChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached anywhere; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateLiveChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_live_chat_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateLiveChatTextBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run ctnr_icon, img_icon, txt_body, txt_meta; whichever is first to return null
    // leaves its id in id, so a layout lacking both txt_body and txt_meta reports txt_body.
    missingId: {
      id = R.id.ctnr_icon;
      RoundRectView ctnrIcon = rootView.findViewById(id);
      if (ctnrIcon == null) {
        break missingId;
      }

      id = R.id.img_icon;
      AppCompatImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_body;
      AppCompatTextView txtBody = rootView.findViewById(id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txt_meta;
      AppCompatTextView txtMeta = rootView.findViewById(id);
      if (txtMeta == null) {
        break missingId;
      }

      // Throws ClassCastException instead if rootView is not a RelativeLayout.
      return new DelegateLiveChatTextBinding((RelativeLayout) rootView, ctnrIcon, imgIcon, txtBody,
          txtMeta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
