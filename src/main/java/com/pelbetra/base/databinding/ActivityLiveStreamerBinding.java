/*
 * Binds the views of the live streamer layout to typed fields: buttons, text inputs, containers,
 * chat and reaction views, a countdown text and an OpenGlView surface. A caller reaches the
 * binding through either inflate overload or through bind on an existing tree. Every path ends in
 * bind, which resolves each required ID in a fixed order. Bind throws on the first missing view,
 * so a returned binding always has every field set. The fields are final, so one binding stays
 * tied to the one view tree it was built from for its whole life.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pedro.rtplibrary.view.OpenGlView;
import com.pelbetra.base.R;
import com.pelbetra.base.views.KeyboardRelativeLayout;
import com.pelbetra.base.views.LiveChatInput;
import com.pelbetra.base.views.LiveChatToggle;
import com.pelbetra.base.views.LiveChatView;
import com.pelbetra.base.views.LivePillView;
import com.pelbetra.base.views.ReactionView;

/**
 * Creation is limited to bind, through the private constructor, so code holding this type never
 * needs to null-check its view fields.
 */
public final class ActivityLiveStreamerBinding implements ViewBinding {
  /**
   * Narrowed to KeyboardRelativeLayout and returned by getRoot. Bind casts the supplied root to
   * this type, so the layout's top element must be that class.
   */
  @NonNull
  private final KeyboardRelativeLayout rootView;

  /**
   * Like the other button fields, this one is typed to the exact AppCompat class, and the cast in
   * bind enforces it. Swapping a widget's class in the layout without changing the matching field
   * type fails at bind with ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnCloseCancel;

  @NonNull
  public final AppCompatButton btnCloseNow;

  @NonNull
  public final AppCompatImageButton btnEndLive;

  @NonNull
  public final AppCompatImageButton btnFlash;

  @NonNull
  public final AppCompatImageButton btnFlip;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final LiveChatInput chatInput;

  @NonNull
  public final LiveChatView chatView;

  @NonNull
  public final LinearLayout ctnrControls;

  @NonNull
  public final LinearLayout ctnrFooterEnd;

  @NonNull
  public final LinearLayout ctnrFooterStart;

  @NonNull
  public final LinearLayout ctnrInfo;

  @NonNull
  public final LinearLayout ctnrInput;

  @NonNull
  public final RelativeLayout ctnrMetadata;

  /**
   * The two input fields are AppCompatEditText. Their text is not read or checked here, so any
   * validation of title or body content must happen in the code that uses the binding.
   */
  @NonNull
  public final AppCompatEditText inptBody;

  @NonNull
  public final AppCompatEditText inptTitle;

  @NonNull
  public final AppCompatTextView metadataMore;

  @NonNull
  public final AppCompatTextView metadataTitle;

  @NonNull
  public final AppCompatTextView metadataViewers;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final ReactionView reactionView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as the rtplibrary OpenGlView, so the view with the surface_view ID must be of that
   * class, not a plain SurfaceView, or the cast in bind throws.
   */
  @NonNull
  public final OpenGlView surfaceView;

  @NonNull
  public final LiveChatToggle toggleChat;

  @NonNull
  public final AppCompatTextView txtCountDown;

  @NonNull
  public final AppCompatTextView txtInfo;

  @NonNull
  public final LivePillView viewLivePill;

  /**
   * Plain field assignment. The order of parameters matches the order of arguments in bind's final
   * call, and both lists must change together when a view is added or removed.
   */
  private ActivityLiveStreamerBinding(@NonNull KeyboardRelativeLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatButton btnCloseCancel,
      @NonNull AppCompatButton btnCloseNow, @NonNull AppCompatImageButton btnEndLive,
      @NonNull AppCompatImageButton btnFlash, @NonNull AppCompatImageButton btnFlip,
      @NonNull AppCompatButton btnStart, @NonNull LiveChatInput chatInput,
      @NonNull LiveChatView chatView, @NonNull LinearLayout ctnrControls,
      @NonNull LinearLayout ctnrFooterEnd, @NonNull LinearLayout ctnrFooterStart,
      @NonNull LinearLayout ctnrInfo, @NonNull LinearLayout ctnrInput,
      @NonNull RelativeLayout ctnrMetadata, @NonNull AppCompatEditText inptBody,
      @NonNull AppCompatEditText inptTitle, @NonNull AppCompatTextView metadataMore,
      @NonNull AppCompatTextView metadataTitle, @NonNull AppCompatTextView metadataViewers,
      @NonNull FrameLayout overlay, @NonNull ReactionView reactionView,
      @NonNull ScrollView scrollView, @NonNull OpenGlView surfaceView,
      @NonNull LiveChatToggle toggleChat, @NonNull AppCompatTextView txtCountDown,
      @NonNull AppCompatTextView txtInfo, @NonNull LivePillView viewLivePill) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCloseCancel = btnCloseCancel;
    this.btnCloseNow = btnCloseNow;
    this.btnEndLive = btnEndLive;
    this.btnFlash = btnFlash;
    this.btnFlip = btnFlip;
    this.btnStart = btnStart;
    this.chatInput = chatInput;
    this.chatView = chatView;
    this.ctnrControls = ctnrControls;
    this.ctnrFooterEnd = ctnrFooterEnd;
    this.ctnrFooterStart = ctnrFooterStart;
    this.ctnrInfo = ctnrInfo;
    this.ctnrInput = ctnrInput;
    this.ctnrMetadata = ctnrMetadata;
    this.inptBody = inptBody;
    this.inptTitle = inptTitle;
    this.metadataMore = metadataMore;
    this.metadataTitle = metadataTitle;
    this.metadataViewers = metadataViewers;
    this.overlay = overlay;
    this.reactionView = reactionView;
    this.scrollView = scrollView;
    this.surfaceView = surfaceView;
    this.toggleChat = toggleChat;
    this.txtCountDown = txtCountDown;
    this.txtInfo = txtInfo;
    this.viewLivePill = viewLivePill;
  }

  /**
   * Returns the same root instance that bind received, typed as KeyboardRelativeLayout.
   */
  @Override
  @NonNull
  public KeyboardRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, for use where the caller installs
   * the root itself, such as passing getRoot to setContentView.
   */
  @NonNull
  public static ActivityLiveStreamerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params unless attachToParent is true. A null parent is
   * acceptable only when attachToParent is false.
   */
  @NonNull
  public static ActivityLiveStreamerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it always returns the layout's own root rather
    // than the parent. Bind therefore always receives the tree it expects.
    View root = inflater.inflate(R.layout.activity_live_streamer, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child. With a null parent and attachToParent true, this
      // throws NullPointerException.
      parent.addView(root);
    }
    // Inflated and pre-existing trees go through the same lookup and error path, so both report a
    // missing view the same way.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required ID. A view elsewhere in the window is
   * not found, so the passed root must contain the whole layout.
   */
  @NonNull
  public static ActivityLiveStreamerBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved. It is assigned before each findViewById, which lets
    // the error path name the failing view without tracking it separately.
    int id;
    // Leaving this labeled block by break skips the constructor call and reaches the throw below.
    // Lookups run top to bottom, so if both btn_flash and txt_info were absent, only btn_flash
    // would be named.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageButton btnClose = (AppCompatImageButton) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close_cancel;
      AppCompatButton btnCloseCancel = (AppCompatButton) rootView.findViewById(id);
      if (btnCloseCancel == null) {
        break missingId;
      }

      id = R.id.btn_close_now;
      AppCompatButton btnCloseNow = (AppCompatButton) rootView.findViewById(id);
      if (btnCloseNow == null) {
        break missingId;
      }

      id = R.id.btn_end_live;
      AppCompatImageButton btnEndLive = (AppCompatImageButton) rootView.findViewById(id);
      if (btnEndLive == null) {
        break missingId;
      }

      id = R.id.btn_flash;
      AppCompatImageButton btnFlash = (AppCompatImageButton) rootView.findViewById(id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_flip;
      AppCompatImageButton btnFlip = (AppCompatImageButton) rootView.findViewById(id);
      if (btnFlip == null) {
        break missingId;
      }

      id = R.id.btn_start;
      AppCompatButton btnStart = (AppCompatButton) rootView.findViewById(id);
      if (btnStart == null) {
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

      id = R.id.ctnr_footer_end;
      LinearLayout ctnrFooterEnd = (LinearLayout) rootView.findViewById(id);
      if (ctnrFooterEnd == null) {
        break missingId;
      }

      id = R.id.ctnr_footer_start;
      LinearLayout ctnrFooterStart = (LinearLayout) rootView.findViewById(id);
      if (ctnrFooterStart == null) {
        break missingId;
      }

      id = R.id.ctnr_info;
      LinearLayout ctnrInfo = (LinearLayout) rootView.findViewById(id);
      if (ctnrInfo == null) {
        break missingId;
      }

      id = R.id.ctnr_input;
      LinearLayout ctnrInput = (LinearLayout) rootView.findViewById(id);
      if (ctnrInput == null) {
        break missingId;
      }

      id = R.id.ctnr_metadata;
      RelativeLayout ctnrMetadata = (RelativeLayout) rootView.findViewById(id);
      if (ctnrMetadata == null) {
        break missingId;
      }

      id = R.id.inpt_body;
      AppCompatEditText inptBody = (AppCompatEditText) rootView.findViewById(id);
      if (inptBody == null) {
        break missingId;
      }

      id = R.id.inpt_title;
      AppCompatEditText inptTitle = (AppCompatEditText) rootView.findViewById(id);
      if (inptTitle == null) {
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

      // A failed lookup for surface_view comes after all the ID checks before it, so every earlier
      // view must already be present before this one can be reported.
      id = R.id.surface_view;
      OpenGlView surfaceView = (OpenGlView) rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.toggle_chat;
      LiveChatToggle toggleChat = (LiveChatToggle) rootView.findViewById(id);
      if (toggleChat == null) {
        break missingId;
      }

      id = R.id.txt_count_down;
      AppCompatTextView txtCountDown = (AppCompatTextView) rootView.findViewById(id);
      if (txtCountDown == null) {
        break missingId;
      }

      id = R.id.txt_info;
      AppCompatTextView txtInfo = (AppCompatTextView) rootView.findViewById(id);
      if (txtInfo == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means every earlier lookup returned a
      // non-null view of the expected class.
      id = R.id.view_live_pill;
      LivePillView viewLivePill = (LivePillView) rootView.findViewById(id);
      if (viewLivePill == null) {
        break missingId;
      }

      // The root is cast here after all lookups have passed, so a wrongly typed root surfaces as
      // ClassCastException only when every child ID is present.
      return new ActivityLiveStreamerBinding((KeyboardRelativeLayout) rootView, btnClose,
          btnCloseCancel, btnCloseNow, btnEndLive, btnFlash, btnFlip, btnStart, chatInput,
          chatView, ctnrControls, ctnrFooterEnd, ctnrFooterStart, ctnrInfo, ctnrInput,
          ctnrMetadata, inptBody, inptTitle, metadataMore, metadataTitle, metadataViewers,
          overlay, reactionView, scrollView, surfaceView, toggleChat, txtCountDown, txtInfo,
          viewLivePill);
    }
    // Resolves the numeric ID stored in id to its full resource name, such as one ending in
    // "id/btn_flip", so the failure names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which is what lets every field
    // and the return type be marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
