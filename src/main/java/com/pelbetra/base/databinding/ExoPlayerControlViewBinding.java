/*
 * Binds the exo_player_control_view layout: a FrameLayout root and eight children. They are a
 * FrameLayout, a LinearLayout, two TextViews, three ImageButtons and an ExoPlayer DefaultTimeBar.
 * bind fetches the eight in a fixed order and throws on the first absent one, so an instance
 * exists only when the whole set is present. The fields are plain typed references; this binding
 * wires no listeners and connects no player.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.pelbetra.base.R;

public final class ExoPlayerControlViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All eight children are required; a layout variant lacking, for example, the fullscreen button
   * cannot be bound by this class.
   */
  @NonNull
  public final FrameLayout exoCtrl;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFullscreen;

  @NonNull
  public final LinearLayout exoMeta;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  private ExoPlayerControlViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout exoCtrl,
      @NonNull TextView exoDuration, @NonNull ImageButton exoFullscreen,
      @NonNull LinearLayout exoMeta, @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.exoCtrl = exoCtrl;
    this.exoDuration = exoDuration;
    this.exoFullscreen = exoFullscreen;
    this.exoMeta = exoMeta;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches the root. Attaching is done by
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.exo_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and breaks out to report it.
    int id;
    missingId: {
      // Lookups run in field order: ctrl, duration, fullscreen, meta, pause, play, position,
      // progress. The first null result ends the block.
      FrameLayout exoCtrl = rootView.findViewById(R.id.exo_ctrl);
      if (exoCtrl == null) {
        id = R.id.exo_ctrl;
        break missingId;
      }
      TextView exoDuration = rootView.findViewById(R.id.exo_duration);
      if (exoDuration == null) {
        id = R.id.exo_duration;
        break missingId;
      }
      ImageButton exoFullscreen = rootView.findViewById(R.id.exo_fullscreen);
      if (exoFullscreen == null) {
        id = R.id.exo_fullscreen;
        break missingId;
      }
      LinearLayout exoMeta = rootView.findViewById(R.id.exo_meta);
      if (exoMeta == null) {
        id = R.id.exo_meta;
        break missingId;
      }
      ImageButton exoPause = rootView.findViewById(R.id.exo_pause);
      if (exoPause == null) {
        id = R.id.exo_pause;
        break missingId;
      }
      ImageButton exoPlay = rootView.findViewById(R.id.exo_play);
      if (exoPlay == null) {
        id = R.id.exo_play;
        break missingId;
      }
      TextView exoPosition = rootView.findViewById(R.id.exo_position);
      if (exoPosition == null) {
        id = R.id.exo_position;
        break missingId;
      }
      // findViewById is generic, so assigning to DefaultTimeBar casts implicitly; a view with this
      // ID but of another type raises ClassCastException here rather than giving a null result.
      DefaultTimeBar exoProgress = rootView.findViewById(R.id.exo_progress);
      if (exoProgress == null) {
        id = R.id.exo_progress;
        break missingId;
      }
      return new ExoPlayerControlViewBinding((FrameLayout) rootView, exoCtrl, exoDuration,
          exoFullscreen, exoMeta, exoPause, exoPlay, exoPosition, exoProgress);
    }
    // Example: with exo_pause and exo_progress both missing, the block breaks at the pause check,
    // so only the pause ID's resource name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
