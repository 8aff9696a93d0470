package gr.garrorel.core.framework

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates of the backend are epoch seconds; texts are read and written in the device time zone.
 */
object DateFormatter {

    /**
     * Formats [epochSeconds] with [pattern], e.g. 0 with "dd/MM/yyyy" gives "01/01/1970" in UTC.
     */
    fun format(epochSeconds: Long, pattern: String): String =
        formatFromMilliseconds(epochSeconds * 1000, pattern)

    /**
     * Parses [date] with [pattern] into epoch milliseconds; a text that does not fit gives 0.
     */
    fun format(date: String, pattern: String): Long =
        runCatching { SimpleDateFormat(pattern, Locale.getDefault()).parse(date)?.time }
            .getOrNull() ?: 0L

    fun formatFromMilliseconds(epochMilliseconds: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(epochMilliseconds))
}
