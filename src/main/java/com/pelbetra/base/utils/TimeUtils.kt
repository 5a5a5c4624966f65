/*
 * Turns durations into display strings. formatTimerStringFromSeconds builds a clock-style timer.
 * formatShortFromFromDate picks the largest non-zero elapsed unit since a date and formats it
 * through string resources.
 */
package com.pelbetra.base.utils

import android.content.Context

import com.pelbetra.base.R

import java.util.concurrent.TimeUnit

import org.joda.time.DateTime

class TimeUtils {

    companion object {

        /**
         * Example: 3725 seconds gives "1:02:05", and 65 seconds gives "01:05". Hours appear only
         * when non-zero and are not zero-padded.
         */
        fun formatTimerStringFromSeconds(period: Long, timeUnit: TimeUnit = TimeUnit.SECONDS): String {
            val totalSeconds = timeUnit.toSeconds(period)
            val hours = totalSeconds / 3600
            val minutes = totalSeconds / 60 % 60
            val seconds = totalSeconds % 60

            return "${when {
                hours > 0 -> "$hours:"; else -> ""
            }}${if (minutes <= 9) "0$minutes" else "$minutes"}:${if (seconds <= 9) "0$seconds" else "$seconds"}"
        }

        fun formatShortFromFromDate(context: Context, date: DateTime) : String {
            val now = DateTime.now()
            val diff = now.millis - date.millis
            // Years and months are approximated as 365 and 30 days of the elapsed whole days.
            val fy = TimeUnit.MILLISECONDS.toDays(diff) / 365
            val fm = TimeUnit.MILLISECONDS.toDays(diff) / 30
            val fw = TimeUnit.MILLISECONDS.toDays(diff) / 7
            val fd = TimeUnit.MILLISECONDS.toDays(diff)
            val fh = TimeUnit.MILLISECONDS.toHours(diff)
            val fmi = TimeUnit.MILLISECONDS.toMinutes(diff)

            // The first non-zero unit wins, so 10 days gives one week. A future date makes diff
            // negative, so every value is at most zero and "now" is returned.
            return when {
                fy > 0 -> context.getString(R.string.time_utils_short_format_years, fy)
                fm > 0 -> context.getString(R.string.time_utils_short_format_months, fm)
                fw > 0 -> context.getString(R.string.time_utils_short_format_weeks, fw)
                fd > 0 -> context.getString(R.string.time_utils_short_format_days, fd)
                fh > 0 -> context.getString(R.string.time_utils_short_format_hours, fh)
                fmi > 0 -> context.getString(R.string.time_utils_short_format_minutes, fmi)
                else -> context.getString(R.string.time_utils_short_format_now)
            }
        }
    }
}
