// Stand-in for the logger holder of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.logging;

import java.util.logging.Level;

/**
 * Process-wide holder of the SDK logger. Until setLogger is called (RoxOptions does it), messages go
 * to java.util.logging under the name "io.rollout".
 */
public class Logging {

    private static volatile Logger logger = new DefaultLogger();

    public static Logger getLogger() {
        return logger;
    }

    /**
     * A null logger puts the default one back.
     */
    public static void setLogger(Logger newLogger) {
        logger = newLogger != null ? newLogger : new DefaultLogger();
    }

    private static final class DefaultLogger implements Logger {
        private final java.util.logging.Logger log = java.util.logging.Logger.getLogger("io.rollout");

        @Override
        public void debug(String message) {
            log.log(Level.FINE, message);
        }

        @Override
        public void debug(String message, Throwable throwable) {
            log.log(Level.FINE, message, throwable);
        }

        @Override
        public void warn(String message) {
            log.log(Level.WARNING, message);
        }

        @Override
        public void warn(String message, Throwable throwable) {
            log.log(Level.WARNING, message, throwable);
        }

        @Override
        public void error(String message) {
            log.log(Level.SEVERE, message);
        }

        @Override
        public void error(String message, Throwable throwable) {
            log.log(Level.SEVERE, message, throwable);
        }
    }
}
