/*
 * Sets up file logging through Timber: initialize creates one FileLoggingTree and plants it, and
 * later calls do nothing. The tree writes each Timber call to rotating log files in the app
 * cache's "logs" folder via a java.util.logging FileHandler. getFiles flushes pending records and
 * lists the files, for example so they can be attached or uploaded. fileLoggingTree stays null
 * until initialize has run.
 */
package com.pelbetra.base.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.Locale;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

import timber.log.Timber;

public class Logger {
    private FileLoggingTree fileLoggingTree;

    private static Logger sInstance;

    private boolean initialized = false;

    public static Logger getInstance() {
        if (sInstance == null) {
            sInstance = new Logger();
        }
        return sInstance;
    }

    /**
     * The flag makes repeat calls no-ops, so Timber never gets a second copy of this tree and
     * lines are not written twice.
     */
    public void initialize(Context context) {
        if(initialized) {
            return;
        }
        initialized = true;

        fileLoggingTree = new FileLoggingTree(context);
        Timber.plant(fileLoggingTree);
    }

    public boolean getInitialized() {
        return initialized;
    }

    public FileLoggingTree getFileLoggingTree() {
        return fileLoggingTree;
    }

    public static class FileLoggingTree extends Timber.Tree {
        /**
         * Produces lines such as "[2020-01-31 13:05:09] [SEVERE ] message", with the level name
         * left-aligned and padded to seven characters.
         */
        private static final String FORMAT = "[%1$tF %1$tT] [%2$-7s] %3$s %n";

        private File folder;
        private FileHandler handler;

        FileLoggingTree(Context context) {
            folder = new File(context.getCacheDir(), "logs");
            try {
                if(!folder.exists()) {
                    if(folder.mkdirs()) {
                        // This runs before initialize plants the tree, so the message reaches only
                        // trees already planted.
                        Timber.d("Created log folder");
                    }
                }

                // Rotates through up to 10 files, logger.0.log to logger.9.log, each capped at 5
                // MiB, and appends to existing files across restarts. If creation fails, handler
                // stays null and every log call is dropped.
                handler = new FileHandler(folder.getAbsolutePath() + "/logger.%g.log", 5 * 1024 * 1024, 10, true);
                handler.setFormatter(new SimpleFormatter() {
                    @Override
                    public synchronized String format(LogRecord record) {
                        return String.format(
                                Locale.US,
                                FORMAT,
                                new Date(record.getMillis()),
                                record.getLevel().getName(),
                                record.getMessage());
                    }
                });
            } catch (IOException e) {
                Timber.e(e, "Could not create file handler");
            }
        }

        /**
         * Flushing first makes buffered records appear in the files returned; listFiles yields
         * null when the folder is missing, which becomes an empty array.
         */
        public File[] getFiles() {
            if (handler != null) {
                handler.flush();
            }

            File[] files = folder.listFiles((FilenameFilter) (dir, name) -> name.endsWith(".log"));
            return files != null ? files : new File[0];
        }

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            if (handler == null) {
                return;
            }
            StringBuilder builder = new StringBuilder();

            if (!TextUtils.isEmpty(tag)) {
                builder.append(tag).append(": ");
            }

            builder.append(" ").append(message);
            if (t != null) {
                try (StringWriter stringWriter = new StringWriter(); PrintWriter out = new PrintWriter(stringWriter)) {
                    t.printStackTrace(out);
                    builder.append("\n").append(stringWriter.toString());
                } catch (IOException e) {
                    // Ignored
                }
            }

            // Maps Android priorities onto java.util.logging levels: DEBUG to FINE, VERBOSE to
            // FINER, and both ERROR and ASSERT to SEVERE.
            switch (priority) {
                case Log.DEBUG:
                    handler.publish(new LogRecord(Level.FINE, builder.toString()));
                    break;
                case Log.ERROR:
                case Log.ASSERT:
                    handler.publish(new LogRecord(Level.SEVERE, builder.toString()));
                    break;
                case Log.INFO:
                    handler.publish(new LogRecord(Level.INFO, builder.toString()));
                    break;
                case Log.WARN:
                    handler.publish(new LogRecord(Level.WARNING, builder.toString()));
                    break;
                case Log.VERBOSE:
                    handler.publish(new LogRecord(Level.FINER, builder.toString()));
                    break;
                // Any other priority value is silently not written.
                default:
                    break;
            }
        }
    }
}
