/*
 * Appends records of one kind as JSON lines to a "current_<name>" file in an app-private folder,
 * and rolls that file to a "<millis>_<name>" file once it passes the size limit or when a roll is
 * forced. track, rollFile, getRolledFiles and generateFile share one lock, so a batch write and a
 * roll never overlap. initialize must run before any file work, because getFolder reads the stored
 * context.
 */
package com.lantenia.analytics;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

class FileHandler<T extends Data> {

    private static final String FOLDER_FILENAME = "lantenia_analytics";
    /**
     * A roll happens only once the file is strictly larger than 204,800 bytes, checked before each
     * batch, so a file can grow past the limit by one batch.
     */
    private static final long MAX_FILE_SIZE = 200 * 1024; // 200 KB

    private FileWriter fileWriter;
    private BufferedWriter bufferedWriter;
    private Context context;

    private String filename;
    private boolean initialized;

    /**
     * Selects this handler's rolled files: 12345_events.data splits into [12345, events.data] and
     * passes when the second part equals filename, while current_events.data is rejected by its
     * first part. A name with no underscore passes only for the views handler.
     */
    FileFilter fileFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String[] split = pathname.getName().split("_");

            if (split.length == 1) {
                return filename.equals(FileManager.FILE_VIEWS);
            } else {
                return !split[0].equals("current") && split[1].equals(filename);
            }
        }
    };

    private final Object lock = new Object();

    FileHandler(String filename) {
        this.filename = filename;
    }

    boolean initialize(Context context) {
        if (initialized) {
            return false;
        }

        this.context = context;
        initialized = true;
        return true;
    }

    void track(Set<T> events) {
        synchronized (lock) {
        rollFile(false);

        try {
            // Writers open lazily in append mode and reopen after rollFile or reset nulls them, so
            // each batch continues the current file.
            if (fileWriter == null) {
                fileWriter = new FileWriter(getCurrentFile(), true);
            }

            if (bufferedWriter == null) {
                bufferedWriter = new BufferedWriter(fileWriter);
            }

            int count = 0;
            for (T event : events) {
                if (event.shouldFilter()) {
                    Logger.log("Event %s was filtered", event.getId());
                    continue;
                }

                ++count;
                // One JSON object per line; lines can stay in the BufferedWriter until it fills or
                // rollFile or reset closes it.
                bufferedWriter.write(event.toJson().toString());
                bufferedWriter.newLine();
            }

            String current = "current";
            Logger.log("Wrote %d of %d events to %s_%s", count, events.size(), current, filename);
        } catch (IOException e) {
            Logger.log("Could not write %s data", filename);
        }
        }
    }

    void reset() {
        if (!initialized) {
            return;
        }

        AndroidUtil.closeSilently(bufferedWriter);
        AndroidUtil.closeSilently(fileWriter);

        bufferedWriter = null;
        fileWriter = null;

        // Deletes the current file and every rolled file, discarding all stored records.
        getCurrentFile().delete();

        for (File file : getRolledFiles()) {
            file.delete();
        }
    }

    void rollFile(boolean shouldRoll) {
        synchronized (lock) {
            File current = getCurrentFile();
            if (current.length() > MAX_FILE_SIZE || shouldRoll) {
                Logger.log("Rolling data file. filename=%s file_size=%d force=%b", filename, current.length(), shouldRoll);
                // Closing both writers before the rename pushes buffered lines into the file and
                // releases it.
                AndroidUtil.closeSilently(bufferedWriter);
                AndroidUtil.closeSilently(fileWriter);

                bufferedWriter = null;
                fileWriter = null;

                File newFile = generateFile();
                current.renameTo(newFile);
            }
        }
    }

    List<File> getRolledFiles() {
        synchronized (lock) {
            File folder = getFolder();
            File[] rolledFiles = folder.listFiles(fileFilter);

            return Arrays.asList(rolledFiles);
        }
    }

    private File generateFile() {
        synchronized (lock) {
            return new File(getFolder(), String.format(Locale.US, "%d_%s", System.currentTimeMillis(), filename));
        }
    }

    private File getCurrentFile() {
        return new File(getFolder(), String.format(Locale.US, "current_%s", filename));
    }

    private File getFolder() {
        File file = new File(context.getFilesDir(), FOLDER_FILENAME);
        file.mkdirs();

        return file;
    }
}
