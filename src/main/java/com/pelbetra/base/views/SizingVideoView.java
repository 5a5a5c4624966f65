/*
 * Measures a VideoView so it keeps the aspect ratio given through setVideoSize, shrinking one side
 * of the space it is offered.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class SizingVideoView extends VideoView {
  /**
   * Both stay 0 until setVideoSize is called, and while either is 0 measuring uses the default
   * size without ratio correction.
   */
  private int mVideoWidth;
  private int mVideoHeight;

  public SizingVideoView(Context context) {
    super(context);
  }

  public SizingVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SizingVideoView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Takes effect at the next measure pass.
   */
  public void setVideoSize(int videoWidth, int videoHeight) {
    this.mVideoWidth = videoWidth;
    this.mVideoHeight = videoHeight;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // getDefaultSize gives the spec's size for AT_MOST and EXACTLY, or the video size for
    // UNSPECIFIED.
    int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
    int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
    if (mVideoWidth > 0 && mVideoHeight > 0) {
      // Compares ratios by cross-multiplying: for a 1920x1080 video in 1000x1000, 1,920,000
      // exceeds 1,080,000, so height becomes 1000*1080/1920 = 562.
      if (mVideoWidth * height > width * mVideoHeight) {
        // Image too tall, correct the height
        height = width * mVideoHeight / mVideoWidth;
      } else if (mVideoWidth * height < width * mVideoHeight) {
        // Image too wide, correct the width
        width = height * mVideoWidth / mVideoHeight;
      }
    }
    setMeasuredDimension(width, height);
  }
}
