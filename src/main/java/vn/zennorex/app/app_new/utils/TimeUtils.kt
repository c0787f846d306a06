/*
 * Converts between epoch-second timestamps, formatted date strings and java.time values, and
 * shifts dates by days, months or years. Timestamp helpers format through Android's DateFormat in
 * the default locale. Shifting helpers first format or take a string, parse it back into a
 * LocalDate with the same pattern through getLocalDate, then apply the offsets and reformat. Most
 * functions catch exceptions and return an empty string or null. getValueExpiredTVOD relies on the
 * private timestamp-to-LocalDateTime round trip.
 */
package vn.zennorex.app.app_new.utils

import android.text.format.DateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {

    fun getDateTimeFromTimestamp(timestamp: Long): String {
        val calendar = Calendar.getInstance(Locale.getDefault())
        // Timestamps are in seconds, so 90 becomes 90000 ms, 90 seconds after the epoch.
        calendar.timeInMillis = timestamp * 1000L
        return DateFormat.format("EEE, dd/MM/yyyy\nHH:mm", calendar).toString()
    }

    fun getTimeFromTimestamp(timestamp: Long): String{
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = timestamp * 1000L
        return DateFormat.format("HH:mm", calendar).toString()
    }

    fun getValueFromTimestamp(timestamp: Long, pattern: String = "ddMMyyyy"): String {
        // Zero is treated as unset and yields an empty string without formatting.
        if (timestamp == 0L) return ""
        return try {
            val calendar = Calendar.getInstance(Locale.getDefault())
            calendar.timeInMillis = timestamp * 1000L
            val date = DateFormat.format(pattern, calendar).toString()
            date
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Phim lẻ : thời gian hết hạn xem
     * Còn 30p/còn 2 tiếng/còn 3 ngày
     * */
    fun getValueExpiredTVOD(startTimeStamp: Long, endTimeStamp: Long): String {
        return try {
            var value = ""
            val timeStart = getLocalDateTime(startTimeStamp)
            val timeEnd = getLocalDateTime(endTimeStamp)
            // If either timestamp fails to convert, value stays empty; this includes 0, which
            // formats to an empty string that cannot be parsed.
            if (timeStart != null && timeEnd != null) {
                val minuteDif = getMinutesDif(timeStart, timeEnd)
                val hourDif = getHoursDif(timeStart, timeEnd)
                val dayDif = getDaysDif(timeStart, timeEnd)
                // Picks the largest readable unit: under 60 minutes shows minutes, up to 48 hours
                // shows hours, otherwise days. For example, 90 minutes apart gives minuteDif 90
                // and hourDif 1, so "1 giờ"; 72 hours apart gives "3 ngày". If end precedes start,
                // every count is negative and the minute branch is taken.
                value = if (minuteDif < 60)
                    "$minuteDif phút"
                else if (hourDif <= 48)
                    "$hourDif giờ"
                else
                    "$dayDif ngày"
            }
            value
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Null on either side yields 0; otherwise ChronoUnit counts whole units and truncates, so 119
     * minutes counts as 1 hour.
     */
    private fun  getDaysDif(startDateTime: LocalDateTime?, endDateTime: LocalDateTime?): Long{
        return if(startDateTime != null && endDateTime != null) {
            ChronoUnit.DAYS.between(startDateTime, endDateTime)
        }else 0L
    }

    private fun getHoursDif(startDateTime: LocalDateTime?, endDateTime: LocalDateTime?): Long{
        return if(startDateTime != null && endDateTime != null) {
            ChronoUnit.HOURS.between(startDateTime, endDateTime)
        }else 0L
    }

    private fun getMinutesDif(startDateTime: LocalDateTime?, endDateTime: LocalDateTime?): Long{
        return if(startDateTime != null && endDateTime != null) {
            ChronoUnit.MINUTES.between(startDateTime, endDateTime)
        }else 0L
    }

    fun getDateToday(
        pattern: String = "ddMMyyyy",
        nextMonth: Int = 0
    ): String {
        return try {
            val calendar = Calendar.getInstance(Locale.getDefault())
            val date = DateFormat.format(pattern, calendar).toString()
            // Today is formatted and reparsed with the same pattern so the month shift works on a
            // LocalDate; plusMonths clamps to month end, so the 31st plus one month gives the last
            // day of a shorter month.
            var startDate = getLocalDate(date, pattern)
            startDate = startDate?.plusMonths(nextMonth.toLong())
            val formatter = DateTimeFormatter.ofPattern(pattern)
            val text = startDate?.format(formatter)
            // A failed parse leaves text null, which is handed to checkNull.
            text.checkNull()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Lấy ngày của timestamp và cộng với ngày +nextDay
     * */
    fun getValueFromTimestamp(timestamp: Long, pattern: String = "ddMMyyyy", nextDay: Long = 0, minusMonth: Long = 0): String {
        if (timestamp == 0L) return ""
        return try {
            val calendar = Calendar.getInstance(Locale.getDefault())
            calendar.timeInMillis = timestamp * 1000L
            val date = DateFormat.format(pattern, calendar).toString()
            var startDate = getLocalDate(date, pattern)
            // Days are added before months are subtracted, so the order matters at month ends: the
            // 31st with minusMonth 1 becomes the last day of a shorter previous month.
            startDate = startDate?.plusDays(nextDay)?.minusMonths(minusMonth)
            val formatter = DateTimeFormatter.ofPattern(pattern)
            val text = startDate?.format(formatter)
            text.checkNull()
        } catch (e: Exception) {
            ""
        }
    }

    fun formatDateTime(date: String?, pattern: String): String {
        if (date == null) return ""
        // Input must match this layout, including milliseconds; null or unparseable input returns
        // an empty string before the output pattern is applied.
        val dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        var dateParse: Date? = null
        val format: SimpleDateFormat = SimpleDateFormat(dateFormat)
        try {
            dateParse = format.parse(date);
        } catch (e: ParseException) {
            return ""
        }
        val simpleDate = SimpleDateFormat(pattern)
        return simpleDate.format(dateParse ?: "")
    }

    /**
     * Returns null instead of throwing when the string does not match pattern or pattern is
     * invalid.
     */
    fun getDate(
        date: String,
        pattern: String
    ): Date? {
        val format: SimpleDateFormat = SimpleDateFormat(pattern)
        return try {
            format.parse(date)
        } catch (e: Exception) {
            null
        }
    }

    fun getDate(
        date: Date,
        pattern: String
    ): String {
        val format: SimpleDateFormat = SimpleDateFormat(pattern)
        return try {
            format.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    fun getCurrentDate(
        pattern: String = "dd/MM/yyyy"
    ): String {
        val format: SimpleDateFormat = SimpleDateFormat(pattern)
        return try {
            format.format(Date())
        } catch (e: Exception) {
            ""
        }
    }

    fun getCurrentStringDate(
        pattern: String = "dd/MM/yyyy",
        nextDay: Long = 0L,
        nextMonth: Long = 0L,
        minusMonth: Long = 0L,
        minusDay: Long = 0L
    ): String {
        // Offsets apply in the order plus months, plus days, minus days, minus months. There is no
        // try here, so a bad pattern throws to the caller.
        val startDate = LocalDate.now().plusMonths(nextMonth).plusDays(nextDay).minusDays(minusDay).minusMonths(minusMonth)
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return startDate.format(formatter)
    }

    /**
     * Returns null for null or empty input and for any parse failure; callers turn that into an
     * empty result.
     */
    private fun getLocalDate(stringDate: String?, pattern: String = "dd/MM/yyyy"): LocalDate? {// <- Chuyển từ string sang date
        if (stringDate.isNullOrEmpty()) return null
        return try {
            LocalDate.parse(stringDate, DateTimeFormatter.ofPattern(pattern))
        } catch (e: Exception) {
            null
        }
    }

    fun  getLocalDateTime(stringDate: String?, pattern: String = "dd/MM/yyyy"): LocalDateTime? {// <- Chuyển từ string sang date
        if (stringDate.isNullOrEmpty()) return null
        return try {
            LocalDateTime.parse(stringDate, DateTimeFormatter.ofPattern(pattern))
        } catch (e: Exception) {
            null
        }
    }

    private fun getLocalDateTime(timestamp: Long): LocalDateTime? {// <- Chuyển từ timestamp sang date
        return try {
            // Round-trips the timestamp through a seconds-precision string, giving a LocalDateTime
            // in the device's default time zone; for 0 the string is empty, the parse throws and
            // null is returned.
            val date = getValueFromTimestamp(timestamp, "dd/MM/yyyy HH/mm/ss")
            LocalDateTime.parse(date, DateTimeFormatter.ofPattern("dd/MM/yyyy HH/mm/ss"))
        } catch (e: Exception) {
            null
        }
    }

    fun getDateValue(
        stringDate: String?,
        pattern: String = "dd/MM/yyyy",
        nextDay: Long = 0L,
        minusDay: Long = 0L
    ): String {
        if (stringDate.isNullOrEmpty()) return ""
        return try {
            var localDate = getLocalDate(stringDate, pattern)
            // Adds nextDay and then subtracts minusDay, so nextDay 3 with minusDay 1 moves the
            // date forward two days.
            localDate = localDate?.plusDays(nextDay)?.minusDays(minusDay)
            val formatter = DateTimeFormatter.ofPattern(pattern)
            val text = localDate?.format(formatter)
            text.checkNull()
        } catch (e: Exception) {
            return ""
        }
    }

    fun getDateValue(
        stringDate: String?,
        pattern: String = "dd/MM/yyyy",
        nextDays: Long = 0L,
        nextMonths: Long = 0L,
        nextYears: Long = 0L
    ): String {
        if (stringDate.isNullOrEmpty()) return ""
        return try {
            var localDate = getLocalDate(stringDate, pattern)
            // Applies days, then months, then years; the 31st plus nextMonths 1 lands on the 30th
            // when the next month has 30 days.
            localDate = localDate?.plusDays(nextDays)?.plusMonths(nextMonths)?.plusYears(nextYears)
            val formatter = DateTimeFormatter.ofPattern(pattern)
            val text = localDate?.format(formatter)
            text.checkNull()
        } catch (e: Exception) {
            return ""
        }
    }

    fun getLocalDateTimeValue(
        localDate: LocalDateTime,
        pattern: String = "",
    ): String {
        // Format errors, such as an invalid pattern, are caught and give an empty string.
        return try {
            val formatter = DateTimeFormatter.ofPattern(pattern)
            localDate.format(formatter)
        } catch (e: Exception) {
            return ""
        }
    }

    fun getLocalDateValue(
        localDate: LocalDate,
        pattern: String = "",
    ): String {
        return try {
            val formatter = DateTimeFormatter.ofPattern(pattern)
            localDate.format(formatter)
        } catch (e: Exception) {
            return ""
        }
    }
}
