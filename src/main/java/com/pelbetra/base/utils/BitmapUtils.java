package com.pelbetra.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * Bitmap helpers for images the user picks before they are uploaded.
 */
public final class BitmapUtils {

    private static final String TAG = "BitmapUtils";
    private static final int JPEG_QUALITY = 90;

    private BitmapUtils() {
        throw new AssertionError("Cannot instantiate.");
    }

    /**
     * Writes a copy of the image, turned upright by its EXIF orientation and scaled down so that
     * neither side exceeds maxDimension, as a JPEG into the cache directory. Works on the io
     * scheduler.
     *
     * @param context      context whose cache directory receives the copy
     * @param file         image file
     * @param maxDimension largest allowed width or height in pixels
     * @return the scaled copy; the original file if it can not be decoded as an image
     */
    public static Observable<File> createScaledImageFile(Context context, File file, int maxDimension) {
        return Observable.<File>create(s -> {
            try {
                s.onNext(scaleImageFile(context, file, maxDimension));
                s.onComplete();
            } catch (IOException e) {
                s.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    private static File scaleImageFile(Context context, File file, int maxDimension) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            // Not an image BitmapFactory can read: leave it as it is
            return file;
        }

        int rotation = getRotationDegrees(file);
        int largest = Math.max(bounds.outWidth, bounds.outHeight);
        if (largest <= maxDimension && rotation == 0) {
            return file;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateInSampleSize(largest, maxDimension);
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (decoded == null) {
            return file;
        }

        float scale = Math.min(1f, maxDimension / (float) Math.max(decoded.getWidth(), decoded.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        Bitmap scaled = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);

        File target = new File(context.getCacheDir(), "scaled_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            out.flush();
        } finally {
            if (out != null) {
                out.close();
            }
            if (scaled != decoded) {
                scaled.recycle();
            }
            decoded.recycle();
        }
        return target;
    }

    /**
     * @return the largest power of two that keeps the decoded size at or above maxDimension
     */
    static int calculateInSampleSize(int largest, int maxDimension) {
        int inSampleSize = 1;
        if (maxDimension <= 0) {
            return inSampleSize;
        }
        while (largest / (inSampleSize * 2) >= maxDimension) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    private static int getRotationDegrees(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            Timber.tag(TAG).w(e, "Could not read the orientation of %s", file);
            return 0;
        }
    }
}
