/*
 * Converts formatted date strings to epoch milliseconds, and turns a timestamp in seconds into a
 * relative Chinese age label.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Locale

object TimeFormatter {

    /**
     * 将 源时间 与 源时间的格式化式 转换成 时间戳
     *
     * @param sourceTime 源时间 例：2020-02-20 16:12:49
     * @param sourceFormat 源时间格式化式 例：yyyy-MM-dd HH:mm:ss
     *
     * @return 返回时间戳
     */
    fun parseTime(sourceTime: String?, sourceFormat: String): Long {
        val sourceSimpleDateFormat = SimpleDateFormat(sourceFormat, Locale.getDefault())
        // Uses the device's default locale; a string the pattern cannot parse makes parse throw
        // ParseException, which reaches the caller.
        return sourceSimpleDateFormat.parse(sourceTime).time
    }

    /**
     * 根据当前时间获取时间差
     * @param timestamp 秒级时间戳
     * @return String
     */
    fun formatTimeAgo(timestamp: Long): String {
        try {
            // The timestamp is in seconds, unlike parseTime's milliseconds; for example, a delta
            // of 7200 gives 120 minutes, then 2 hours, so 2小时前. A future timestamp gives negative
            // minutes and 刚刚.
            val delta = System.currentTimeMillis() / 1000 - timestamp
            val minutes = delta / 60
            if (minutes < 5) {
                return "刚刚"
            } else if (minutes < 60) {
                return minutes.toString() + "分钟前"
            }
            val hours = minutes / 60
            if (hours < 24) {
                return hours.toString() + "小时前"
            }
            val days = hours / 24
            if (days < 365) {
                return days.toString() + "天前"
            }
            val years = days / 365
            return years.toString() + "年前"
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }
}
