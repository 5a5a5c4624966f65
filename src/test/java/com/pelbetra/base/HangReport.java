package com.pelbetra.base;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Surefire listener: a test, or the class set-up and tear-down after it, that runs longer than
 * {@code test.hang.minutes} (10) is taken as hung. Every thread's stack is printed and the test JVM
 * ends, so a run fails with the place it stopped at instead of waiting out the CI's time.
 */
public class HangReport extends RunListener {

    private final Timer timer = new Timer("hang-report", true);
    private TimerTask pending;

    @Override
    public void testStarted(Description test) {
        arm(test.toString());
    }

    @Override
    public void testFinished(Description test) {
        arm("after " + test);
    }

    private synchronized void arm(final String what) {
        if (pending != null) {
            pending.cancel();
        }
        final long minutes = Long.getLong("test.hang.minutes", 10);
        pending = new TimerTask() {
            @Override
            public void run() {
                StringBuilder out = new StringBuilder("HANG: " + what + " still runs after " + minutes + " min\n");
                for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                    out.append("\"").append(thread.getKey().getName()).append("\" ")
                            .append(thread.getKey().getState()).append('\n');
                    for (StackTraceElement frame : thread.getValue()) {
                        out.append("    at ").append(frame).append('\n');
                    }
                }
                System.err.print(out.append("HANG: ").append(what).append('\n'));
                System.err.flush();
                try {
                    Thread.sleep(5000); // lets surefire hand the report on before the JVM ends
                } catch (InterruptedException ignored) {
                    // ending anyway
                }
                Runtime.getRuntime().halt(1);
            }
        };
        timer.schedule(pending, minutes * 60000);
    }
}
