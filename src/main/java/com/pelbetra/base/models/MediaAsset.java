/*
 * Holds the URLs of one media item in several sizes and formats, plus a preview string.
 * getPreview(Context) turns that preview into a drawable by decoding it from Base64 into a bitmap.
 * Parceler's bean mode uses the plain getters and setters to copy the asset across a Parcel.
 */
package com.pelbetra.base.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.pelbetra.base.utils.TextUtils;

import org.parceler.Parcel;

/**
 * Bean mode reads and writes through the accessors, so a new field needs a getter and a setter to
 * be parcelled.
 */
@Parcel(value = Parcel.Serialization.BEAN, analyze = MediaAsset.class)
public class MediaAsset {

    private String preview;
    private String thumbnail;
    private String lowResolution;
    private String standardResolution;
    private String highResolution;
    private String hls;
    private String square;
    private String original;

    /**
     * The Parcelable wrapper's reader calls this no-argument constructor before setting each
     * field.
     */
    public MediaAsset() {
    }

    public String getPreview() {
        return preview;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getLowResolution() {
        return lowResolution;
    }

    public String getStandardResolution() {
        return standardResolution;
    }

    public String getHighResolution() {
        return highResolution;
    }

    public String getHls() {
        return hls;
    }

    public String getSquare() {
        return square;
    }

    public String getOriginal() {
        return original;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setLowResolution(String lowResolution) {
        this.lowResolution = lowResolution;
    }

    public void setStandardResolution(String standardResolution) {
        this.standardResolution = standardResolution;
    }

    public void setHighResolution(String highResolution) {
        this.highResolution = highResolution;
    }

    public void setHls(String hls) {
        this.hls = hls;
    }

    public void setSquare(String square) {
        this.square = square;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    /**
     * Returns null when there is no context or TextUtils.isEmpty reports the preview empty;
     * otherwise the preview is decoded afresh on each call, with nothing cached.
     */
    public Drawable getPreview(Context context) {
        if (context != null && !TextUtils.isEmpty(this.preview))
            return getDrawableFromBase64(context, this.preview);

        return null;
    }

    private Drawable getDrawableFromBase64(Context context, String base64) {
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which reaches the
        // caller of getPreview.
        byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
        // If the bytes are not an image, BitmapFactory returns null, and the drawable is then
        // built around no bitmap.
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        // The context's resources give the drawable the screen density it uses for sizing.
        return new BitmapDrawable(context.getResources(), decodedByte);
    }
}
