/*
 * Plays one media asset's HLS stream full screen with ExoPlayer and passes touch and
 * controller-visibility events to the hosting activity. newInstance packs the asset, start
 * position and autoplay flag into the arguments. onCreateView binds the views, builds the player,
 * prepares the stream on it, wires the view and controls, then seeks and starts from the saved or
 * argument position. The single player field is shared by every step, so setUpPlayer has to run
 * before setUpMediaSource, which calls prepare on it. Playback errors reported through
 * ExoPlayerListener re-prepare the same URL, and onDestroy releases the player.
 */
package com.pelbetra.base.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.pelbetra.base.R;
import com.pelbetra.base.activities.FullscreenMediaActivity;
import com.pelbetra.base.listeners.ExoPlayerListener;
import com.pelbetra.base.listeners.FullscreenMediaListener;
import com.pelbetra.base.models.MediaAsset;

import org.parceler.Parcels;

public class FullscreenVideoFragment extends Fragment implements ExoPlayerListener.Listener {
  private static final String TAG = FullscreenVideoFragment.class.getSimpleName();

  /**
   * EXTRA_POSITION is also the key used in onSaveInstanceState, so getPosition reads the saved
   * bundle and the arguments the same way.
   */
  public static final String EXTRA_MEDIA_ASSET = "FullscreenVideoFragment.extra_media_asset";
  public static final String EXTRA_POSITION = "FullscreenVideoFragment.extra_position";
  public static final String EXTRA_AUTO_PLAY = "FullscreenVideoFragment.extra_auto_play";

  @BindView(R.id.fragment_fullscreen_video_root_view) protected RelativeLayout rootView;
  @BindView(R.id.fragment_fullscreen_video_view) protected PlayerView videoView;
  @BindView(R.id.exo_ctrl) protected FrameLayout exoCtrl;
  @BindView(R.id.exo_meta) protected LinearLayout exoMeta;
  @BindView(R.id.exo_fullscreen) protected ImageButton exoFullscreen;

  private FullscreenMediaListener listener;
  private MediaAsset mediaAsset;

  private SimpleExoPlayer player;

  /**
   * Set by the first HTTP data-source error that triggers a re-prepare and never cleared, so later
   * HTTP errors in this fragment instance are not retried.
   */
  private boolean httpErrorRetried;

  public FullscreenVideoFragment() {}

  /**
   * Position is in milliseconds, as ExoPlayer's seekTo expects; e.g. newInstance(asset, 15000L,
   * true) starts 15 s in and plays at once.
   */
  public static FullscreenVideoFragment newInstance(MediaAsset mediaAsset, long position, boolean autoplay) {
    Bundle args = new Bundle();
    args.putParcelable(EXTRA_MEDIA_ASSET, Parcels.wrap(mediaAsset));
    args.putLong(EXTRA_POSITION, position);
    args.putBoolean(EXTRA_AUTO_PLAY, autoplay);

    FullscreenVideoFragment fragment = new FullscreenVideoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_fullscreen_video, container, false);
    ButterKnife.bind(this, view);

    // When the activity does not implement FullscreenMediaListener the field stays null, and every
    // use checks for that, so touches and HUD changes are then simply not forwarded.
    if (getActivity() instanceof FullscreenMediaListener) {
      listener = (FullscreenMediaListener) getActivity();
    }

    // Order matters: setUpMediaSource calls prepare on the player built by setUpPlayer, and the
    // view and control setup need the views bound just above.
    setUpPlayer();
    setUpMediaSource();
    setUpView();
    setUpSwipeToDismiss();
    setUpControls(true, R.mipmap.ic_video_contract);

    // A position saved across recreation wins over the one in the arguments; autoplay is read from
    // the arguments only.
    play(getPosition(savedInstanceState), getAutoPlay());
    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Lets a recreated fragment resume at the same point through getPosition.
    outState.putLong(EXTRA_POSITION, player.getCurrentPosition());
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Passing a null position keeps the current playback point, so a page that is hidden only
    // pauses; play returns early if the player is not built yet.
    if (!isVisibleToUser) { play(null, false); }
  }

  @Override
  public void onDestroy() {
    tearDownPlayer();
    super.onDestroy();
  }

  public void setUpView() {
    videoView.setControllerHideOnTouch(true);
    videoView.setControllerVisibilityListener(new ExoPlayerListener(this));
  }

  private void setUpSwipeToDismiss() {
    // Returning false lets PlayerView still handle the touch, such as toggling its controller,
    // while the activity sees each event for swipe-to-dismiss.
    videoView.setOnTouchListener((view, event) -> {
      if (listener != null) {
        listener.setTouches(event);
      }

      return false;
    });
  }

  public void setUpControls(boolean visible, int fullscreenDrawable) {
    // INVISIBLE hides the controls but keeps their layout space, unlike GONE.
    int visibility = visible ? View.VISIBLE : View.INVISIBLE;
    exoCtrl.setVisibility(visibility);
    exoMeta.setVisibility(visibility);
    exoFullscreen.setImageResource(fullscreenDrawable);
  }

  @OnClick (R.id.exo_fullscreen)
  public void close() {
    // Finishes the whole host activity rather than removing just this fragment.
    getActivity().finish();
  }

  public void setUpPlayer() {
    // The null check keeps one player per fragment instance even if the view is recreated; the new
    // PlayerView is attached to it each time.
    if (player == null) {
      player = new SimpleExoPlayer.Builder(getContext()).build();
      player.addListener(new ExoPlayerListener(this));
    }

    videoView.setPlayer(player);

  }

  public void tearDownPlayer() {
    if (player != null) {
      // Detaches the video surface before release frees the decoder and other resources.
      player.clearVideoSurface();
      player.release();
    }
  }

  public void setUpMediaSource() {
    // Fixed user-agent string sent with every HTTP request for the playlist and segments.
    String userAgent = "au";
    String url = getMediaAsset().getHls();

    HlsMediaSource source =
        new HlsMediaSource.Factory(new DefaultHttpDataSourceFactory(userAgent))
        .createMediaSource(Uri.parse(url));

    // resetPosition true and resetState false: playback restarts at the source's default position,
    // which is why onCreateView seeks right after this.
    player.prepare(source, true, false);
  }

  /**
   * Boxed arguments let a caller change only one thing: play(null, false) pauses without seeking,
   * play(5000L, null) seeks without changing play state.
   */
  public void play(Long position, Boolean autoPlay) {
    if (player == null) { return; }
    if (position != null) { player.seekTo(position); }
    if (autoPlay != null) { player.setPlayWhenReady(autoPlay); }
  }

  public long getPlayerPosition() {
    // Returns 0 when no player exists, so the host can read this before onCreateView has run.
    return player != null ? player.getCurrentPosition() : 0L;
  }

  public boolean getPlayerAutoplay() {
    return player != null ? player.getPlayWhenReady() : false;
  }

  @Override
  public void onVisibilityChange(int visibility) {
    if (listener != null) {
      // Any visibility other than GONE, such as VISIBLE, shows the activity's HUD.
      listener.setStateForHUD(visibility == View.GONE ? FullscreenMediaActivity.StateHUD.HIDE : FullscreenMediaActivity.StateHUD.SHOW);
    }
  }

  @Override
  public void onPlayerError(ExoPlaybackException error) {
    Throwable cause = error.getCause();
    // A network error is retried once; a stream that fell behind the live window is always re-prepared
    boolean retryHttp = cause instanceof HttpDataSource.HttpDataSourceException && !httpErrorRetried;
    // First HTTP error: retryHttp is true and the flag becomes true; on a second one retryHttp is
    // false, so nothing is re-prepared unless the cause is BehindLiveWindowException.
    httpErrorRetried |= retryHttp;
    if (cause instanceof BehindLiveWindowException || retryHttp) {
      // Builds a fresh source from the same URL, and setPlayWhenReady(true) resumes playback even
      // if autoplay had been off.
      setUpMediaSource();
      player.setPlayWhenReady(true);
    }
  }

  private MediaAsset getMediaAsset() {
    // Unwrapped from the arguments on first use and cached in the field after that.
    if (mediaAsset == null) {
      mediaAsset = Parcels.unwrap(getArguments().getParcelable(EXTRA_MEDIA_ASSET));
    }

    return mediaAsset;
  }

  private long getPosition(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      return savedInstanceState.getLong(EXTRA_POSITION, 0L);
    } else if (getArguments() != null) {
      return getArguments().getLong(EXTRA_POSITION, 0L);
    } else {
      return 0L;
    }
  }

  private boolean getAutoPlay() {
    // Defaults to false when the arguments carry no autoplay flag.
    return getArguments().getBoolean(EXTRA_AUTO_PLAY, false);
  }
}
