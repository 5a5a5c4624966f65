/*
 * The constructor wires a CommentBarView to its layout. It finds each required view by id and
 * stores it in a field of the target. It also attaches debouncing click listeners that call the
 * target's removeReplyView, toggleMediaButtons, clickPost, removeMedia and selectMedia methods.
 * Each of the eight clickable views is also kept in a field here, so that unbind can detach its
 * listener. unbind nulls every target field the constructor set, removes all eight listeners, and
 * succeeds only once per binding.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.animations.ProgressAnimationView;

public class CommentBarView_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind, and unbind uses null to detect a repeated
   * call.
   */
  private CommentBarView target;

  /**
   * These fields hold the views carrying this binding's click listeners and are kept only so
   * unbind can remove those listeners.
   */
  private View replyToDismissClickView;
  private View btnToggleClickView;
  private View btnPostClickView;
  private View btnMediaCloseClickView;
  private View btnGifClickView;
  private View btnGalleryClickView;
  private View btnVideoClickView;
  private View btnPhotoClickView;

  public CommentBarView_ViewBinding(CommentBarView target) {
    // The single-argument form searches for every id inside the comment bar view itself.
    this(target, target);
  }

  public CommentBarView_ViewBinding(final CommentBarView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another class, and the
    // quoted description names the field in that error.
    target.commentBar = Utils.findRequiredViewAsType(source, R.id.view_comment_bar_container, "field 'commentBar'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.view_comment_bar_progress_bar, "field 'progressBar'", ProgressAnimationView.class);
    target.replyToBar = Utils.findRequiredViewAsType(source, R.id.view_comment_bar_reply_to_bar, "field 'replyToBar'", LinearLayout.class);
    target.replyToSuggestion = Utils.findRequiredViewAsType(source, R.id.view_comment_bar_reply_to_suggestion, "field 'replyToSuggestion'", RecyclerView.class);
    view = Utils.findRequiredView(source, 2131363198, "field 'replyToDismiss' and method 'removeReplyView'");
    target.replyToDismiss = Utils.castView(view, 2131363198, "field 'replyToDismiss'", AppCompatImageView.class);
    replyToDismissClickView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run
    // removeReplyView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeReplyView();
      }
    });
    target.replyToName = Utils.findRequiredViewAsType(source, R.id.view_comment_bar_reply_to_name, "field 'replyToName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_comment_bar_btn_toggle, "field 'btnToggle' and method 'toggleMediaButtons'");
    target.btnToggle = Utils.castView(view, R.id.view_comment_bar_btn_toggle, "field 'btnToggle'", AppCompatImageView.class);
    btnToggleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleMediaButtons();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_comment_bar_btn_post, "field 'btnPost' and method 'clickPost'");
    target.btnPost = Utils.castView(view, R.id.view_comment_bar_btn_post, "field 'btnPost'", AppCompatImageView.class);
    btnPostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPost();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_comment_bar_btn_media_close, "field 'btnMediaClose' and method 'removeMedia'");
    target.btnMediaClose = Utils.castView(view, R.id.view_comment_bar_btn_media_close, "field 'btnMediaClose'", AppCompatImageView.class);
    btnMediaCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeMedia();
      }
    });
    target.commentBarInput = Utils.findRequiredViewAsType(source, R.id.view_comment_bar_input, "field 'commentBarInput'", LinearLayout.class);
    target.txtInput = Utils.findRequiredViewAsType(source, R.id.view_comment_bar_txt_input, "field 'txtInput'", AutocompleteEditText.class);
    target.mediaContainer = Utils.findRequiredViewAsType(source, R.id.view_comment_bar_media_container, "field 'mediaContainer'", FrameLayout.class);
    // mediaDivider is used as a plain View, so no cast is needed.
    target.mediaDivider = Utils.findRequiredView(source, R.id.view_comment_bar_media_divider, "field 'mediaDivider'");
    target.mediaImage = Utils.findRequiredViewAsType(source, R.id.view_comment_bar_media_image, "field 'mediaImage'", AppCompatImageView.class);
    target.mediaVideo = Utils.findRequiredViewAsType(source, R.id.view_comment_bar_media_video, "field 'mediaVideo'", VideoView.class);
    // The gif, gallery, video and photo buttons all call selectMedia, and castParam hands
    // selectMedia the clicked button itself as an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.view_comment_bar_btn_gif, "method 'selectMedia'");
    btnGifClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMedia(Utils.castParam(p0, "doClick", 0, "selectMedia", 0, AppCompatImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.view_comment_bar_btn_gallery, "method 'selectMedia'");
    btnGalleryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMedia(Utils.castParam(p0, "doClick", 0, "selectMedia", 0, AppCompatImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.view_comment_bar_btn_video, "method 'selectMedia'");
    btnVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMedia(Utils.castParam(p0, "doClick", 0, "selectMedia", 0, AppCompatImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.view_comment_bar_btn_photo, "method 'selectMedia'");
    btnPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMedia(Utils.castParam(p0, "doClick", 0, "selectMedia", 0, AppCompatImageView.class));
      }
    });
    // btnMedias holds the same four media buttons in gif, gallery, video, photo order. Each lookup
    // is required, so none is null and the array always has four entries.
    target.btnMedias = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.view_comment_bar_btn_gif, "field 'btnMedias'", AppCompatImageView.class), Utils.findRequiredViewAsType(source, R.id.view_comment_bar_btn_gallery, "field 'btnMedias'", AppCompatImageView.class), Utils.findRequiredViewAsType(source, R.id.view_comment_bar_btn_video, "field 'btnMedias'", AppCompatImageView.class), Utils.findRequiredViewAsType(source, R.id.view_comment_bar_btn_photo, "field 'btnMedias'", AppCompatImageView.class));
  }

  @Override
  public void unbind() {
    CommentBarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a second unbind throws at the check above instead of
    // running again.
    this.target = null;

    target.commentBar = null;
    target.progressBar = null;
    target.replyToBar = null;
    target.replyToSuggestion = null;
    target.replyToDismiss = null;
    target.replyToName = null;
    target.btnToggle = null;
    target.btnPost = null;
    target.btnMediaClose = null;
    target.commentBarInput = null;
    target.txtInput = null;
    target.mediaContainer = null;
    target.mediaDivider = null;
    target.mediaImage = null;
    target.mediaVideo = null;
    target.btnMedias = null;

    // Detaching the listeners stops the buttons from calling into the target after unbind. The
    // view references are then dropped as well.
    replyToDismissClickView.setOnClickListener(null);
    replyToDismissClickView = null;
    btnToggleClickView.setOnClickListener(null);
    btnToggleClickView = null;
    btnPostClickView.setOnClickListener(null);
    btnPostClickView = null;
    btnMediaCloseClickView.setOnClickListener(null);
    btnMediaCloseClickView = null;
    btnGifClickView.setOnClickListener(null);
    btnGifClickView = null;
    btnGalleryClickView.setOnClickListener(null);
    btnGalleryClickView = null;
    btnVideoClickView.setOnClickListener(null);
    btnVideoClickView = null;
    btnPhotoClickView.setOnClickListener(null);
    btnPhotoClickView = null;
  }
}
