/*
 * Turns a creation time in epoch seconds into a Vietnamese relative label for notifications, and
 * reformats ISO timestamps for display. getDateNotification formats the seconds with
 * getCreatedAtTime, has TimeUtils parse them back, and picks a label from getDaysDuration: the
 * same day goes to calculatorTimeNotification, one to seven days gives a days-ago text, and
 * anything else gives the plain date. A failed parse or format falls back to the formatted date or
 * to the raw input instead of throwing.
 */
package vn.zennorex.app.app_new.utils.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone.getTimeZone
import vn.zennorex.app.app_new.utils.TimeUtils
import vn.zennorex.app.app_new.utils.checkNull

object CalculatorDateTime {


    fun getDateNotification(createdTime: Long): String {
         return try{
             TimeUtils.getDate(getCreatedAtTime(createdTime), "dd/MM/yyyy")?.let {
                 val day = getDaysDuration(createdTime)
                 // A count of 0 means under 24 hours have passed. A value of -1 covers more than
                 // seven days, future times and unparsable dates, and it lands in the else branch.
                 when (day) {
                     0 -> {
                         calculatorTimeNotification(createdTime)
                     }
                     in 1..7 -> {
                         "$day ngày trước"
                     }
                     else -> {
                         getCreatedAtTime(createdTime, "dd/MM/yyyy")
                     }
                 }
             } ?: getCreatedAtTime(createdTime, "dd/MM/yyyy")
         }catch (e:java.lang.Exception){
             getCreatedAtTime(createdTime, "dd/MM/yyyy")
         }
    }

    private fun getDaysDuration(createdTime: Long): Int {
        val millis = TimeUtils.getDate(getCreatedAtTime(createdTime),"dd/MM/yyyy HH:mm:ss")?.time
        val days = millis?.let {
            val dateNow = Date()
            val different = dateNow.time - it

            val seconds: Long = different / 1000
            val minutes: Long = seconds / 60
            val hours: Long = minutes / 60
            // Integer division truncates, so 47 hours gives 1 day and 23 hours gives 0.
            val days: Long = hours / 24
           when(days){
               0L -> {
                   0
               }
               in 1..7L -> {
                   days.toInt()
               }
               else -> {
                   -1
               }
           }
        } ?: -1
        return days
    }

    private fun calculatorTimeNotification(createdTime: Long): String {
        return try {
            val millis = TimeUtils.getDate(getCreatedAtTime(createdTime),"dd/MM/yyyy HH:mm:ss")?.time ?: return ""
            val dateNow = Date()
            val difference = dateNow.time - millis
            // Each unit is rounded up rather than cut off. For 90,500 ms this gives 91 seconds,
            // because the remainder 500 is at least 1. Those 91 seconds give 1 minute, because the
            // remainder 31 is below 40. The 1 minute gives 0 hours, so the minutes label is used.
            val seconds = getResult(difference, 1000, true)
            val minutes = getResult(seconds, 60, true,40)
            val hours = getResult(minutes, 60, true, 50)
            val returnText = when {
                hours > 0L -> {
                    "$hours giờ trước"
                }
                minutes > 0L -> {
                    "$minutes phút trước"
                }
                seconds > 3L -> {
                    "$seconds giây trước"
                }
                else -> {
                    "Bây giờ"
                }
            }

            returnText
        }catch (e:java.lang.Exception){
            getCreatedAtTime(createdTime, "dd/MM/yyyy")
        }
    }

    /**
     * Divides number by format and adds one when isPlus is set and the remainder from
     * getNumberCheck reaches numberCheckPlus. The default of 1 rounds up on any remainder.
     */
    private fun getResult(number: Long, format: Int, isPlus: Boolean, numberCheckPlus: Int = 1): Long {
        val result = number / format
        val isCheck = number.toFloat().div(format) - result.toFloat() >= 0
        return if (isCheck && getNumberCheck(number,format) >= numberCheckPlus && isPlus) result + 1 else result
    }

    private fun getNumberCheck(number: Long, format: Int): Long {
        val numberNew = number / format
        if(numberNew >= format){
            getNumberCheck(numberNew,format)
        }
        return number % format
    }


    /**
     * Reads the ISO text as GMT and writes it in pattern at GMT+07:00, so 20:00 UTC becomes 03:00
     * on the following day. Empty input, or a parse that returns null, gives an empty string.
     */
    fun getCreatedAtTime(createdAt: String,pattern:String = "dd/MM/yyyy HH:mm:ss",patternRead:String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): String {
        return try {
            if (createdAt.isEmpty()) "" else {
                val utcFormat = SimpleDateFormat(patternRead)
                utcFormat.timeZone = getTimeZone("GMT")
                val f = SimpleDateFormat(pattern)
                f.timeZone =
                    getTimeZone("GMT+07:00")
                utcFormat.parse(createdAt)?.let {
                    f.format(it)
                } ?: ""
            }
        } catch (e: Exception) {
            // Failing the millisecond pattern, the call is retried once reading up to the seconds,
            // so a six-digit fraction (which SimpleDateFormat would add as that many milliseconds)
            // is left unread; a second failure returns createdAt.checkNull().
            if(patternRead == "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"){
                getCreatedAtTime(createdAt,patternRead = "yyyy-MM-dd'T'HH:mm:ss")
            }else{
                createdAt.checkNull()
            }
        }
    }

    /**
     * createdAt is epoch seconds, turned into Long milliseconds and formatted at GMT, so 3600
     * gives a time part of 01:00:00. A value of 0 returns an empty string.
     */
    fun getCreatedAtTime(createdAt: Long,pattern:String = "dd/MM/yyyy HH:mm:ss"): String {
        return try {
            if(createdAt == 0L){
                ""
            }else {
                val date = Date(1000 * createdAt)
                val s = SimpleDateFormat(pattern)
                s.timeZone = getTimeZone("GMT")
                s.format(date)
            }
        } catch (e: Exception) {
            createdAt.toString()
        }
    }
}
