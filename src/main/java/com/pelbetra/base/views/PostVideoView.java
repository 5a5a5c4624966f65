/*
 * Plays a post's HLS video, or its live-stream playback URL, through one ExoPlayer attached to a
 * bound PlayerView. init creates the player and its listener; setPost then lays out media and live
 * state, prepares the source and starts playback. prepare and setPlaying dereference player, so
 * init must have run before a post is set. Playback errors arrive from ExoPlayerListener in
 * onPlayerError, which re-prepares the source. The errorRetried flag, reset by prepare, limits
 * HTTP and stuck-playlist retries to one per prepare. release frees the player's surface and
 * resources.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.pelbetra.base.R;
import com.pelbetra.base.listeners.ExoPlayerListener;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.utils.TextUtils;

/**
 * Video View class for video posts
 */
public class PostVideoView extends AbstractVideoPostView
    implements MediaControllable, ExoPlayerListener.Listener {

  /**
   * Created once in initPlayer and reused; every playback method below dereferences it without a
   * null check, unlike release.
   */
  protected SimpleExoPlayer player;

  @BindView(R.id.view_post_video_live_badge)
  protected LiveBadgeView liveBadge;

  @BindView(R.id.view_post_video_live_processing)
  protected LiveTransmuxingView liveProcessing;

  @BindView(R.id.view_post_video_container)
  protected RelativeLayout rootView;

  @BindView(R.id.view_post_video_video)
  protected PlayerView videoView;

  @BindView(R.id.view_post_video_sponsor_view)
  protected AppCompatImageView sponsorView;

  @BindView(R.id.view_post_video_multi_icon)
  protected MultiMediaIconView iconView;

  @BindView(R.id.exo_ctrl)
  protected FrameLayout exoCtrl;

  @BindView(R.id.exo_meta)
  protected LinearLayout exoMeta;

  @BindView(R.id.exo_fullscreen)
  protected ImageButton exoFullscreen;

  private OnInteractionListener listener;

  /**
   * Set by the first HTTP or stuck-playlist error after a prepare, so later errors of those kinds
   * skip re-preparing until prepare runs again.
   */
  private boolean errorRetried;

  /**
   * Only this constructor stores an interaction listener; views built from XML need
   * setOnInteractionListener before the fullscreen button reports anything.
   */
  public PostVideoView(Context context, Community community, Post post,
      OnInteractionListener listener, boolean multi) {
    super(context, community, post, multi);
    this.listener = listener;
  }

  public PostVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PostVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  int getLayoutResource() {
    return R.layout.view_post_video;
  }

  @Override
  public void init() {
    super.init();
    initPlayer();
  }

  /**
   * Each call re-prepares the source and asks playback to start, and replaces the fullscreen click
   * handler so it reports the newest post.
   */
  @Override
  void setPost(final Post post, boolean update) {
    super.setPost(post, update);

    if (post != null) {
      layoutMedia(post);
      layoutLive(post);

      prepare();

      // The listener is read when the click happens, so one set later through
      // setOnInteractionListener still receives it.
      exoFullscreen.setOnClickListener(view -> {
        if (listener != null) {
          listener.onFullscreenVideoClicked(this, post);
        }
      });
    }
  }

  @Override
  public void layoutLive(Post post) {
    // INVISIBLE rather than GONE keeps the control areas' space in the layout while a live post
    // hides them.
    int visibility = post.isLive() ? View.INVISIBLE : View.VISIBLE;
    exoCtrl.setVisibility(visibility);
    exoMeta.setVisibility(visibility);

    liveBadge.setPost(post);
    liveProcessing.setPost(post);
  }

  @Override
  public void setMultiMediaListener(View.OnClickListener listener) {
    iconView.setOnClickListener(listener);
  }

  /**
   * Sets the media icon for the post
   * @param post the post
   */
  @Override
  protected void setMultiMediaIcon(Post post) {
    iconView.setPost(post);
  }

  @Override
  protected void setSponsor(Post post) {
    sponsorView.setVisibility(post.isSponsored() ? View.VISIBLE : View.GONE);

    // The logo is loaded whenever its URL is non-empty, even when the post is not sponsored and
    // the view is GONE.
    String url = post.getSponsorLogo().getStandardResolution();
    if (!TextUtils.isEmpty(url)) {
      Glide.with(getContext())
          .load(url)
          .into(sponsorView);
    }
  }

  /**
   * Sets the container and player view to exactly the given size, then re-prepares, which reloads
   * the source, clears the retry flag and asks to play again.
   */
  @Override
  protected void setContentViewMinimumSize(int width, int height) {
    ViewGroup.LayoutParams params = rootView.getLayoutParams();
    params.height = height;
    params.width = width;
    rootView.setLayoutParams(params);

    params = videoView.getLayoutParams();
    params.height = height;
    params.width = width;
    videoView.setLayoutParams(params);

    prepare();
  }

  public void setOnInteractionListener(OnInteractionListener listener) {
    this.listener = listener;
  }

  //====================
  // VIDEO PLAYER
  //====================

  @Override
  public void prepare() {
    // Cleared first so a fresh prepare gets its own single retry for HTTP or stuck-playlist
    // failures.
    errorRetried = false;
    prepareMediaSource();
    setPlaying(true);
  }

  /**
   * Only live posts that are not currently streaming override the request: setPlaying(true) on
   * such a post still leaves playWhenReady false.
   */
  @Override
  public void setPlaying(boolean play) {
    // If this is a live broadcast, we have to treat it differently
    if (post.isLive()) {
      if (post.isStreaming()) {
        player.setPlayWhenReady(play);
      } else {
        player.setPlayWhenReady(false);
      }
    } else {
      player.setPlayWhenReady(play);
    }
  }

  @Override
  public boolean isPlaying() {
    // Reports the requested play state, which can be true while the player is still buffering.
    return player.getPlayWhenReady();
  }

  @Override
  public long getPosition() {
    return player.getCurrentPosition();
  }

  @Override
  public void setPosition(long position) {
    player.seekTo(position);
  }

  @Override
  public void showThumbnail() {
    // Only hides the player controls; no thumbnail image is set here.
    videoView.hideController();
  }

  @Override
  public void release() {
    // The surface is cleared before release so the player stops rendering into the view; the field
    // keeps the released instance afterwards.
    if (player != null) {
      player.clearVideoSurface();
      player.release();
    }
  }

  //====================

  private void initPlayer() {
    // A new listener is built on each call, but it is added to the player only when the player is
    // first created; the view's controller listener always gets the newest one.
    ExoPlayerListener listener = new ExoPlayerListener(this);

    // Create a new player and set a player listener
    if (player == null) {
      player = new SimpleExoPlayer.Builder(getContext()).build();
      player.addListener(listener);
    }

    // Set player as media controller and add listeners
    videoView.setPlayer(player);
    videoView.setControllerVisibilityListener(listener);
  }

  /* Construct the media source and set the player source */
  private void prepareMediaSource() {
    // Get the right URI
    String uri = post.isLive() ? post.getLiveStream().getPlaybackUrl() : post.getMedia().getHls();

    // The data source factory is created anew for every prepare, so each retry starts from a fresh
    // HTTP configuration.
    DefaultHttpDataSourceFactory factory = new DefaultHttpDataSourceFactory("au");
    HlsMediaSource source = new HlsMediaSource.Factory(factory).createMediaSource(Uri.parse(uri));
    // Both flags are false, so re-preparing after an error keeps the current position and player
    // state instead of restarting from the beginning.
    player.prepare(source, false, false);
  }

  /**
   * Errors with any other cause, or a second HTTP or playlist error after the retry is used, lead
   * to no re-prepare here.
   */
  @Override
  public void onPlayerError(ExoPlaybackException error) {
    Throwable cause = error.getCause();

    // This branch does not check or set errorRetried, so every fall behind the live window
    // re-prepares.
    if (cause instanceof BehindLiveWindowException) {
      // Falling behind the live window is always recovered, keeping the current play state
      prepareMediaSource();
    } else if (cause instanceof HttpDataSource.HttpDataSourceException ||
        cause instanceof HlsPlaylistTracker.PlaylistStuckException) {
      // Retry once per prepare, keeping the current play state
      if (!errorRetried) {
        errorRetried = true;
        prepareMediaSource();
      }
    }
  }

  /**
   * Required by ExoPlayerListener.Listener; the view takes no action when the controls appear or
   * hide.
   */
  @Override
  public void onVisibilityChange(int visibility) {
    // Exo controls visibility state changed
  }

  /**
   * Listener to be notified of interactions within the view
   */
  public interface OnInteractionListener {

    /**
     * Callback for when the fullscreen icon is clicked on the video
     * @param post the post
     */
    void onFullscreenVideoClicked(PostVideoView view, Post post);
  }
}
