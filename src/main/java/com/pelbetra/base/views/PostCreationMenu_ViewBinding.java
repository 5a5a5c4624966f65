/*
 * Wires a PostCreationMenu to its layout. It finds the overlay, the bar and the five item buttons
 * by id, assigns them to the menu's fields, and attaches click listeners that call the matching
 * handler methods. Each clicked view is also kept here so that unbind can detach its listener.
 * unbind clears the fields and listeners and may run only once.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class PostCreationMenu_ViewBinding implements Unbinder {
  private PostCreationMenu target;

  private View overlayClickView;
  private View textClickView;
  private View imageClickView;
  private View videoClickView;
  private View galleryClickView;
  private View liveClickView;

  public PostCreationMenu_ViewBinding(PostCreationMenu target) {
    // Searches the menu's own children, the layout it inflated into itself.
    this(target, target);
  }

  public PostCreationMenu_ViewBinding(final PostCreationMenu target, View source) {
    this.target = target;

    View view;
    // The overlay is both a bound field and a click target, and the description names both uses in
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.view_post_creation_menu_overlay, "field 'overlay' and method 'onOverlayClicked'");
    target.overlay = view;
    overlayClickView = view;
    // The debouncing listener ignores further taps that arrive in quick succession after an
    // accepted one, so a fast double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClicked();
      }
    });
    target.menuBar = Utils.findRequiredViewAsType(source, R.id.view_post_creation_menu_bar, "field 'menuBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_post_creation_menu_text, "method 'onMenuTypeTextClicked'");
    // Kept only so that unbind can remove this view's listener later.
    textClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuTypeTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_post_creation_menu_image, "method 'onMenuTypeImageClicked'");
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuTypeImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_post_creation_menu_video, "method 'onMenuTypeVideoClicked'");
    videoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuTypeVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_post_creation_menu_gallery, "method 'onMenuTypeGalleryClicked'");
    galleryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuTypeGalleryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_post_creation_menu_live, "method 'onMenuTypeLiveClicked'");
    liveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuTypeLiveClicked();
      }
    });
    // Builds menuItems in the order text, image, video, gallery, live; the menu hides the last
    // element as the live button, so this order must stay in step with it.
    target.menuItems = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.view_post_creation_menu_text, "field 'menuItems'", AppCompatImageButton.class), Utils.findRequiredViewAsType(source, R.id.view_post_creation_menu_image, "field 'menuItems'", AppCompatImageButton.class), Utils.findRequiredViewAsType(source, R.id.view_post_creation_menu_video, "field 'menuItems'", AppCompatImageButton.class), Utils.findRequiredViewAsType(source, R.id.view_post_creation_menu_gallery, "field 'menuItems'", AppCompatImageButton.class), Utils.findRequiredViewAsType(source, R.id.view_post_creation_menu_live, "field 'menuItems'", AppCompatImageButton.class));
  }

  @Override
  public void unbind() {
    PostCreationMenu target = this.target;
    // A second call throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.overlay = null;
    target.menuBar = null;
    target.menuItems = null;

    // Removing the listeners stops the views from calling back into the menu after unbinding.
    overlayClickView.setOnClickListener(null);
    overlayClickView = null;
    textClickView.setOnClickListener(null);
    textClickView = null;
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    videoClickView.setOnClickListener(null);
    videoClickView = null;
    galleryClickView.setOnClickListener(null);
    galleryClickView = null;
    liveClickView.setOnClickListener(null);
    liveClickView = null;
  }
}
