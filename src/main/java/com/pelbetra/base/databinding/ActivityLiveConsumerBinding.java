/*
 * Binds the views of the live consumer layout to typed fields, so callers can reach them without
 * repeating ID lookups. A caller either inflates the layout with one of the inflate overloads, or
 * passes an existing view tree to bind. Both paths end in bind, which looks up every required ID
 * in a fixed order and fails fast on the first one that is absent. A successful bind returns an
 * instance whose fields are all non-null and are never reassigned.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pelbetra.base.R;
import com.pelbetra.base.views.KeyboardRelativeLayout;
import com.pelbetra.base.views.LiveBlurView;
import com.pelbetra.base.views.LiveChatInput;
import com.pelbetra.base.views.LiveChatView;
import com.pelbetra.base.views.LiveDialogView;
import com.pelbetra.base.views.LivePillView;
import com.pelbetra.base.views.ReactionView;

/**
 * Instances exist only after bind has found every view, because the constructor is private, so
 * holding a binding means all of its fields point at live views inside one inflated tree.
 */
public final class ActivityLiveConsumerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * KeyboardRelativeLayout so callers get the concrete layout without casting.
   */
  @NonNull
  private final KeyboardRelativeLayout rootView;

  @NonNull
  public final LiveBlurView blurView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final LiveChatInput chatInput;

  @NonNull
  public final LiveChatView chatView;

  @NonNull
  public final LinearLayout ctnrControls;

  @NonNull
  public final RelativeLayout ctnrMetadata;

  @NonNull
  public final LiveDialogView dialogView;

  @NonNull
  public final AppCompatImageView imgSponsored;

  @NonNull
  public final AppCompatTextView metadataMore;

  @NonNull
  public final AppCompatTextView metadataTitle;

  @NonNull
  public final AppCompatTextView metadataViewers;

  @NonNull
  public final FrameLayout overlay;

  /**
   * Typed as the ExoPlayer PlayerView, so the view under the player_view ID must be of that class;
   * any other class makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ReactionView reactionView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LivePillView viewLivePill;

  /**
   * Only assigns its arguments. The non-null guarantee comes from bind's checks, not from any
   * check here.
   */
  private ActivityLiveConsumerBinding(@NonNull KeyboardRelativeLayout rootView,
      @NonNull LiveBlurView blurView, @NonNull AppCompatImageButton btnClose,
      @NonNull LiveChatInput chatInput, @NonNull LiveChatView chatView,
      @NonNull LinearLayout ctnrControls, @NonNull RelativeLayout ctnrMetadata,
      @NonNull LiveDialogView dialogView, @NonNull AppCompatImageView imgSponsored,
      @NonNull AppCompatTextView metadataMore, @NonNull AppCompatTextView metadataTitle,
      @NonNull AppCompatTextView metadataViewers, @NonNull FrameLayout overlay,
      @NonNull PlayerView playerView, @NonNull ReactionView reactionView,
      @NonNull ScrollView scrollView, @NonNull LivePillView viewLivePill) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnClose = btnClose;
    this.chatInput = chatInput;
    this.chatView = chatView;
    this.ctnrControls = ctnrControls;
    this.ctnrMetadata = ctnrMetadata;
    this.dialogView = dialogView;
    this.imgSponsored = imgSponsored;
    this.metadataMore = metadataMore;
    this.metadataTitle = metadataTitle;
    this.metadataViewers = metadataViewers;
    this.overlay = overlay;
    this.playerView = playerView;
    this.reactionView = reactionView;
    this.scrollView = scrollView;
    this.viewLivePill = viewLivePill;
  }

  @Override
  @NonNull
  public KeyboardRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container; the caller
   * must add it to a parent itself, for example through setContentView.
   */
  @NonNull
  public static ActivityLiveConsumerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveConsumerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root's layout params are built for that parent, but always passes
    // false for attaching. Attaching is done explicitly below instead.
    View root = inflater.inflate(R.layout.activity_live_consumer, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveConsumerBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the ID being searched for, so when a lookup fails and the
    // labeled block is left, id still holds the ID that was missing.
    int id;
    // Each null result breaks out of this block, which skips the return and falls through to the
    // error path. The lookups run in the order written, so only the first missing view is
    // reported. For example, if blur_view exists but btn_close does not, the loop stops at
    // btn_close.
    missingId: {
      id = R.id.blur_view;
      LiveBlurView blurView = (LiveBlurView) rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageButton btnClose = (AppCompatImageButton) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.chat_input;
      LiveChatInput chatInput = (LiveChatInput) rootView.findViewById(id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.chat_view;
      LiveChatView chatView = (LiveChatView) rootView.findViewById(id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.ctnr_controls;
      LinearLayout ctnrControls = (LinearLayout) rootView.findViewById(id);
      if (ctnrControls == null) {
        break missingId;
      }

      id = R.id.ctnr_metadata;
      RelativeLayout ctnrMetadata = (RelativeLayout) rootView.findViewById(id);
      if (ctnrMetadata == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      LiveDialogView dialogView = (LiveDialogView) rootView.findViewById(id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.img_sponsored;
      AppCompatImageView imgSponsored = (AppCompatImageView) rootView.findViewById(id);
      if (imgSponsored == null) {
        break missingId;
      }

      id = R.id.metadata_more;
      AppCompatTextView metadataMore = (AppCompatTextView) rootView.findViewById(id);
      if (metadataMore == null) {
        break missingId;
      }

      id = R.id.metadata_title;
      AppCompatTextView metadataTitle = (AppCompatTextView) rootView.findViewById(id);
      if (metadataTitle == null) {
        break missingId;
      }

      id = R.id.metadata_viewers;
      AppCompatTextView metadataViewers = (AppCompatTextView) rootView.findViewById(id);
      if (metadataViewers == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = (FrameLayout) rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = (PlayerView) rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.reaction_view;
      ReactionView reactionView = (ReactionView) rootView.findViewById(id);
      if (reactionView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_live_pill;
      LivePillView viewLivePill = (LivePillView) rootView.findViewById(id);
      if (viewLivePill == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a layout whose top element is not a
      // KeyboardRelativeLayout fails here with ClassCastException, not with the missing-ID error.
      return new ActivityLiveConsumerBinding((KeyboardRelativeLayout) rootView, blurView, btnClose,
          chatInput, chatView, ctnrControls, ctnrMetadata, dialogView, imgSponsored, metadataMore,
          metadataTitle, metadataViewers, overlay, playerView, reactionView, scrollView,
          viewLivePill);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, so that in the
    // btn_close case the message ends with "id/btn_close" instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
