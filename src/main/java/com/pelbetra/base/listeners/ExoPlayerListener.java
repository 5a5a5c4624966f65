/*
 * Adapts ExoPlayer's control-visibility and player-event callbacks to a two-method Listener, so a
 * caller only handles controller visibility and playback errors. Visibility changes and errors are
 * passed on unchanged. Track, playback-parameter, discontinuity, repeat and shuffle events are
 * left empty.
 */
package com.pelbetra.base.listeners;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;

public class ExoPlayerListener implements PlayerControlView.VisibilityListener, Player.EventListener {

    public interface Listener {
        void onVisibilityChange(int visibility);
        void onPlayerError(ExoPlaybackException error);
    }
    /**
     * Set only in the constructor and called by both forwarding methods.
     */
    private ExoPlayerListener.Listener listener;

    public ExoPlayerListener(ExoPlayerListener.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onVisibilityChange(int visibility) {
        listener.onVisibilityChange(visibility);
    }

    /**
     * This and the other empty callbacks below reach no Listener, so those player events are
     * dropped here.
     */
    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        listener.onPlayerError(error);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }
}
