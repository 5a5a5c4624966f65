/*
 * File helpers for shared and captured media. URIs are pulled from a share intent, each URI's
 * content is copied into a cache-directory temp file, and the files are gathered into one list.
 * Each of these steps is an Rx stream that works only when subscribed. Smaller helpers map between
 * MIME types and extensions and copy one file to another.
 */
package com.pelbetra.base.utils;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.Util;

import timber.log.Timber;

public class FileUtils {
    private static final int BUFFER_SIZE = 4 * 1024; // 4 Kb

    // Prevent instances
    private FileUtils() {
        throw new AssertionError("Cannot instantiate");
    }

    /**
     * Copies in 4 KiB chunks until read returns -1, then emits target once and completes. An
     * IOException becomes onError, and both streams are closed whether or not the copy succeeded.
     */
    public static Observable<File> copyContentUriToFile(ContentResolver resolver, Uri uri, File target) {
        return Observable.create(s -> {
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    try {
                        inputStream = resolver.openInputStream(uri);
                        outputStream = new FileOutputStream(target);

                        byte[] buffer = new byte[BUFFER_SIZE];
                        while (true) {
                            int count = inputStream.read(buffer);
                            if (count == -1) {
                                break;
                            }
                            outputStream.write(buffer, 0, count);
                        }
                        outputStream.flush();
                        s.onNext(target);
                        s.onComplete();
                    } catch (IOException e) {
                        s.onError(e);
                    } finally {
                        Util.closeQuietly(inputStream);
                        Util.closeQuietly(outputStream);
                    }
                }
        );
    }

    public static Observable<List<Uri>> generateURIsFromData(Intent intent) {
        return Observable.create(s -> {
                    // The list drops null URIs, so ClipData items without a URI are skipped.
                    List<Uri> uris = new ArrayList<Uri>() {
                        @Override
                        public boolean add(Uri object) {
                            return object != null && super.add(object);
                        }
                    };
                    // ClipData is checked first; when present, the data URI is not read.
                    if (intent.getClipData() != null) {
                        // A collection of uri
                        ClipData clipData = intent.getClipData();
                        for (int i = 0; i < clipData.getItemCount(); ++i) {
                            uris.add(clipData.getItemAt(i).getUri());
                        }
                    } else if (intent.getData() != null) {
                        // One uri in intent
                        uris.add(intent.getData());
                    }

                    // With no URIs the stream completes without emitting, so later flatMap steps
                    // never run.
                    if (ListUtils.notEmpty(uris)) {
                        s.onNext(uris);
                        s.onComplete();
                    } else {
                        s.onComplete();
                    }
                }
        );
    }

    public static Observable<List<File>> generateFilesFromURIs(Context context, List<Uri> uris) {
        // toList waits for every copy and emits all files as one list; one failed copy fails the
        // whole list.
        return Observable.fromIterable(uris)
                .flatMap(uri -> {
                    String type = getContentType(context, uri);
                    // The name starts with the current time in milliseconds and ends with the
                    // extension derived from the content's MIME type.
                    File file = File.createTempFile(String.valueOf(System.currentTimeMillis()), "." + type, context.getCacheDir());
                    return FileUtils.copyContentUriToFile(context.getContentResolver(), uri, file);
                })
                .toList()
                .toObservable();
    }

    public static String getContentType(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
    }

    /**
     * Uses only the path's extension, without reading the file; returns null for a null file or an
     * unknown extension.
     */
    public static String getMimeType(File file) {
        if (file == null)
            return null;

        String type = null;
        final String url = file.getAbsolutePath();
        final String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Transfers the whole source through file channels; failures are only logged, not reported, so
     * dst may be missing or partial.
     */
    public static void copy(File src, File dst) {
        try (FileChannel inChannel = new FileInputStream(src).getChannel();
                FileChannel outChannel = new FileOutputStream(dst).getChannel()) {
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } catch (IOException e) {
            Timber.e(e);
        }
    }

}
