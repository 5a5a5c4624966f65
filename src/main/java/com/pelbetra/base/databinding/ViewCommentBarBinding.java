/*
 * Gives typed access to the twenty child views of the view_comment_bar layout under its
 * RelativeLayout root: nine AppCompatImageViews, three FrameLayouts, two LinearLayouts, a
 * TextView, a RecyclerView, a VideoView, a plain View and two project views. The inflate overloads
 * build the tree and pass its root to bind, which looks up every child by id and stops at the
 * first miss to throw with that id's resource name. An instance exists only once every lookup has
 * succeeded, so callers may use each field without null checks, matching the @NonNull annotations.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.AutocompleteEditText;
import com.pelbetra.base.views.animations.ProgressAnimationView;

/**
 * Fields hold references found once by bind and are final, so later changes to the tree, such as
 * replacing a child, are not reflected in them.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ViewCommentBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView viewCommentBarBtnGallery;

  @NonNull
  public final AppCompatImageView viewCommentBarBtnGif;

  @NonNull
  public final AppCompatImageView viewCommentBarBtnMediaClose;

  @NonNull
  public final AppCompatImageView viewCommentBarBtnPhoto;

  @NonNull
  public final AppCompatImageView viewCommentBarBtnPost;

  @NonNull
  public final AppCompatImageView viewCommentBarBtnToggle;

  @NonNull
  public final AppCompatImageView viewCommentBarBtnVideo;

  @NonNull
  public final FrameLayout viewCommentBarContainer;

  @NonNull
  public final LinearLayout viewCommentBarInput;

  @NonNull
  public final FrameLayout viewCommentBarMediaContainer;

  /**
   * Declared as plain View, so any view class carrying the view_comment_bar_media_divider id
   * satisfies its lookup; every other field needs its class to match.
   */
  @NonNull
  public final View viewCommentBarMediaDivider;

  @NonNull
  public final AppCompatImageView viewCommentBarMediaImage;

  @NonNull
  public final VideoView viewCommentBarMediaVideo;

  /**
   * ProgressAnimationView, like the AutocompleteEditText field, is a project class; the layout
   * must declare it or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ProgressAnimationView viewCommentBarProgressBar;

  @NonNull
  public final LinearLayout viewCommentBarReplyToBar;

  @NonNull
  public final FrameLayout viewCommentBarReplyToContainer;

  @NonNull
  public final AppCompatImageView viewCommentBarReplyToDismiss;

  @NonNull
  public final TextView viewCommentBarReplyToName;

  @NonNull
  public final RecyclerView viewCommentBarReplyToSuggestion;

  @NonNull
  public final AutocompleteEditText viewCommentBarTxtInput;

  /**
   * Nine parameters share the AppCompatImageView type and three share FrameLayout, so swapping two
   * of them in a call still compiles and silently binds the wrong views; bind passes its locals in
   * exactly this declaration order.
   */
  private ViewCommentBarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView viewCommentBarBtnGallery,
      @NonNull AppCompatImageView viewCommentBarBtnGif,
      @NonNull AppCompatImageView viewCommentBarBtnMediaClose,
      @NonNull AppCompatImageView viewCommentBarBtnPhoto,
      @NonNull AppCompatImageView viewCommentBarBtnPost,
      @NonNull AppCompatImageView viewCommentBarBtnToggle,
      @NonNull AppCompatImageView viewCommentBarBtnVideo,
      @NonNull FrameLayout viewCommentBarContainer, @NonNull LinearLayout viewCommentBarInput,
      @NonNull FrameLayout viewCommentBarMediaContainer, @NonNull View viewCommentBarMediaDivider,
      @NonNull AppCompatImageView viewCommentBarMediaImage,
      @NonNull VideoView viewCommentBarMediaVideo,
      @NonNull ProgressAnimationView viewCommentBarProgressBar,
      @NonNull LinearLayout viewCommentBarReplyToBar,
      @NonNull FrameLayout viewCommentBarReplyToContainer,
      @NonNull AppCompatImageView viewCommentBarReplyToDismiss,
      @NonNull TextView viewCommentBarReplyToName,
      @NonNull RecyclerView viewCommentBarReplyToSuggestion,
      @NonNull AutocompleteEditText viewCommentBarTxtInput) {
    this.rootView = rootView;
    this.viewCommentBarBtnGallery = viewCommentBarBtnGallery;
    this.viewCommentBarBtnGif = viewCommentBarBtnGif;
    this.viewCommentBarBtnMediaClose = viewCommentBarBtnMediaClose;
    this.viewCommentBarBtnPhoto = viewCommentBarBtnPhoto;
    this.viewCommentBarBtnPost = viewCommentBarBtnPost;
    this.viewCommentBarBtnToggle = viewCommentBarBtnToggle;
    this.viewCommentBarBtnVideo = viewCommentBarBtnVideo;
    this.viewCommentBarContainer = viewCommentBarContainer;
    this.viewCommentBarInput = viewCommentBarInput;
    this.viewCommentBarMediaContainer = viewCommentBarMediaContainer;
    this.viewCommentBarMediaDivider = viewCommentBarMediaDivider;
    this.viewCommentBarMediaImage = viewCommentBarMediaImage;
    this.viewCommentBarMediaVideo = viewCommentBarMediaVideo;
    this.viewCommentBarProgressBar = viewCommentBarProgressBar;
    this.viewCommentBarReplyToBar = viewCommentBarReplyToBar;
    this.viewCommentBarReplyToContainer = viewCommentBarReplyToContainer;
    this.viewCommentBarReplyToDismiss = viewCommentBarReplyToDismiss;
    this.viewCommentBarReplyToName = viewCommentBarReplyToName;
    this.viewCommentBarReplyToSuggestion = viewCommentBarReplyToSuggestion;
    this.viewCommentBarTxtInput = viewCommentBarTxtInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root that bind casts to
   * RelativeLayout; attaching happens afterwards by addView, which needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static ViewCommentBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_comment_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty lookups in the same order as the fields and breaks at the first null, so if both
   * btn_gif and reply_to_name are missing the message names view_comment_bar_btn_gif, which is
   * checked second. Later missing ids surface only once the earlier ones are present.
   */
  @NonNull
  public static ViewCommentBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.view_comment_bar_btn_gallery;
      // Each assignment casts the result of findViewById to the local's type, so a view found
      // under the id but of another class throws ClassCastException rather than the missing-view
      // error.
      AppCompatImageView viewCommentBarBtnGallery = rootView.findViewById(id);
      if (viewCommentBarBtnGallery == null) {
        break missingId;
      }

      id = R.id.view_comment_bar_btn_gif;
      AppCompatImageView viewCommentBarBtnGif = rootView.findViewById(id);
      if (viewCommentBarBtnGif == null) {
        break missingId;
      }

      id = R.id.view_comment_bar_btn_media_close;
      AppCompatImageView viewCommentBarBtnMediaClose = rootView.findViewById(id);
      if (viewCommentBarBtnMediaClose == null) {
        break missingId;
      }

      id = R.id.view_comment_bar_btn_photo;
      AppCompatImageView viewCommentBarBtnPhoto = rootView.findViewById(id);
      if (viewCommentBarBtnPhoto == null) {
        break missingId;
      }

      id = R.id.view_comment_bar_btn_post;
      AppCompatImageView viewCommentBarBtnPost = rootView.findViewById(id);
      if (viewCommentBarBtnPost == null) {
        break missingId;
      }

      id = R.id.view_comment_bar_btn_toggle;
      AppCompatImageView viewCommentBarBtnToggle = rootView.findViewById(id);
      if (viewCommentBarBtnToggle == null) {
        break missingId;
      }

      id = R.id.view_comment_bar_btn_video;
      AppCompatImageView viewCommentBarBtnVideo = rootView.findViewById(id);
      if (viewCommentBarBtnVideo == null) {
        break missingId;
      }

      // This and the two other FrameLayouts are found by distinct ids under the root, so each is a
      // separate view from rootView and from one another.
      id = R.id.view_comment_bar_container;
      FrameLayout viewCommentBarContainer = rootView.findViewById(id);
      if (viewCommentBarContainer == null) {
        break missingId;
      }

      id = R.id.view_comment_bar_input;
      LinearLayout viewCommentBarInput = rootView.findViewById(id);
      if (viewCommentBarInput == null) {
        break missingId;
      }

      id = R.id.view_comment_bar_media_container;
      FrameLayout viewCommentBarMediaContainer = rootView.findViewById(id);
      if (viewCommentBarMediaContainer == null) {
        break missingId;
      }

      id = R.id.view_comment_bar_media_divider;
      View viewCommentBarMediaDivider = rootView.findViewById(id);
      if (viewCommentBarMediaDivider == null) {
        break missingId;
      }

      id = R.id.view_comment_bar_media_image;
      AppCompatImageView viewCommentBarMediaImage = rootView.findViewById(id);
      if (viewCommentBarMediaImage == null) {
        break missingId;
      }

      id = R.id.view_comment_bar_media_video;
      VideoView viewCommentBarMediaVideo = rootView.findViewById(id);
      if (viewCommentBarMediaVideo == null) {
        break missingId;
      }

      id = R.id.view_comment_bar_progress_bar;
      ProgressAnimationView viewCommentBarProgressBar = rootView.findViewById(id);
      if (viewCommentBarProgressBar == null) {
        break missingId;
      }

      id = R.id.view_comment_bar_reply_to_bar;
      LinearLayout viewCommentBarReplyToBar = rootView.findViewById(id);
      if (viewCommentBarReplyToBar == null) {
        break missingId;
      }

      id = R.id.view_comment_bar_reply_to_container;
      FrameLayout viewCommentBarReplyToContainer = rootView.findViewById(id);
      if (viewCommentBarReplyToContainer == null) {
        break missingId;
      }

      id = R.id.view_comment_bar_reply_to_dismiss;
      AppCompatImageView viewCommentBarReplyToDismiss = rootView.findViewById(id);
      if (viewCommentBarReplyToDismiss == null) {
        break missingId;
      }

      id = R.id.view_comment_bar_reply_to_name;
      TextView viewCommentBarReplyToName = rootView.findViewById(id);
      if (viewCommentBarReplyToName == null) {
        break missingId;
      }

      id = R.id.view_comment_bar_reply_to_suggestion;
      // The RecyclerView is stored as found, with whatever adapter and layout manager it has at
      // this point; bind sets neither.
      RecyclerView viewCommentBarReplyToSuggestion = rootView.findViewById(id);
      if (viewCommentBarReplyToSuggestion == null) {
        break missingId;
      }

      id = R.id.view_comment_bar_txt_input;
      AutocompleteEditText viewCommentBarTxtInput = rootView.findViewById(id);
      if (viewCommentBarTxtInput == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all twenty lookups succeed, so missing
      // children are reported first and a root of another type then throws ClassCastException.
      return new ViewCommentBarBinding((RelativeLayout) rootView, viewCommentBarBtnGallery,
          viewCommentBarBtnGif, viewCommentBarBtnMediaClose, viewCommentBarBtnPhoto,
          viewCommentBarBtnPost, viewCommentBarBtnToggle, viewCommentBarBtnVideo,
          viewCommentBarContainer, viewCommentBarInput, viewCommentBarMediaContainer,
          viewCommentBarMediaDivider, viewCommentBarMediaImage, viewCommentBarMediaVideo,
          viewCommentBarProgressBar, viewCommentBarReplyToBar, viewCommentBarReplyToContainer,
          viewCommentBarReplyToDismiss, viewCommentBarReplyToName, viewCommentBarReplyToSuggestion,
          viewCommentBarTxtInput);
    }
    // The name comes from the root's Resources in the package:type/entry form, e.g. ending in
    // id/view_comment_bar_btn_gif, and is carried by the NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
