/*
 * Playback control contract covering position, play state, prepare and release, and showing a
 * thumbnail.
 */
package com.pelbetra.base.views;

public interface MediaControllable
{
    long getPosition();

    void setPosition(long position);

    boolean isPlaying();

    void setPlaying(boolean play);

    void prepare();

    void release();

    void showThumbnail();
}
