/*
 * Shared setup and helpers for the file upload runnables. Subclasses call super.run first. It
 * sorts the files by name, keeps at most MAX_CONCURRENT_UPLOADS of them, and makes a latch with
 * one count per kept file. Each kept file must then count down once, through validateFile or its
 * callback, before the subclass's await can return.
 */
package com.lantenia.analytics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class UploadRunnable implements Runnable {

    private static final int MAX_CONCURRENT_UPLOADS = 3;
    private String deviceUuid;
    private String userId;
    private List<File> files;
    private UploadManager uploadManager;
    private CountDownLatch latch;

    UploadRunnable(UploadManager uploadManager, List<File> files, String deviceUuid, String userId) {
        this.uploadManager = uploadManager;
        this.files = files;
        this.deviceUuid = deviceUuid;
        this.userId = userId;
    }

    @Override
    public void run() {
        // Sorts the caller's list in place. With five files named 1 to 5, only 1, 2 and 3 are
        // kept, and a latch of 3 is created.
        Collections.sort(files, new FileComparator());
        files = files.subList(0, Math.min(files.size(), MAX_CONCURRENT_UPLOADS));
        latch = new CountDownLatch(files.size());
    }

    UploadManager getUploadManager() {
        return uploadManager;
    }

    List<File> getFiles() {
        return files;
    }

    String getUserId() {
        return userId;
    }

    String getDeviceUuid() {
        return deviceUuid;
    }

    // Wraps the callback in an anonymous class.
    // This is done so the file can be captured by the callback.
    ApiService.Callback getCallback(final File file) {
        return new ApiService.Callback() {
            @Override
            public void callback(boolean success) {
                // A failed upload leaves the file on disk; either way the latch counts down once.
                if (success) {
                    long fileSize = file.length();
                    if (file.delete()) {
                        Logger.log("Successfully uploaded file. path=%s file_size=%d", file.getAbsolutePath(), fileSize);
                    }
                }
                UploadRunnable.this.getLatch().countDown();
            }
        };
    }

    CountDownLatch getLatch() {
        return latch;
    }

    boolean validateFile(File file) {
        // An empty file is deleted and counted down here, and the true result tells the caller to
        // skip its upload.
        if (file.length() == 0) {
            file.delete();
            getLatch().countDown();
            return true;
        }
        return false;
    }

    JSONArray jsonFromFile(File file) {
        JSONArray array = new JSONArray();
        BufferedReader in = null;
        FileReader fr = null;

        try {
            fr = new FileReader(file);
            in = new BufferedReader(fr);

            String line;

            // Each line is read as one JSON object. The lines {"a":1}, {} and not-json give an
            // array holding just {"a":1}, and an IOException returns whatever was parsed before
            // it.
            while ((line = in.readLine()) != null) {

                // Skip empty objects.
                if (line.equals("{}")) {
                    continue;
                }

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(line);
                } catch (JSONException ex) {
                    Logger.log("Could not create JSON from line: %s", ex.getMessage());
                    continue;
                }
                array.put(jsonObject);
            }
        }
        catch (final IOException ex) {
            Logger.log("Exception while parsing data file. %s", ex.getMessage());
        } finally {
            AndroidUtil.closeSilently(fr);
            AndroidUtil.closeSilently(in);
        }

        return array;
    }

    static class FileComparator implements Comparator<File> {
        @Override
        public int compare(File file1, File file2) {
            // Plain string order on names, so "10" sorts before "9".
            return file1.getName().compareTo(file2.getName());
        }
    }
}
