/*
 * Helpers for the online class screens: checking whether a service class is running, turning
 * millisecond values into clock or duration text, mapping a subject enum value to a display name,
 * and showing a popup notification. The object keeps no state of its own. Service lookup and the
 * notification read AppConfig.INSTANCE for the application or widget factory, so it must be ready
 * before they are called. isSupported is fixed to false.
 */
package app.onlineclass.studyroom

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import app.context2.AppConfig
import com.welsato.h.model_comm.proto.`Model_Common$EnumSubject` as EnumSubject
import com.belnodex.edu.ei.R
import online.drariza.trace.LoggerFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object OnlineClassUtil {

    /**
     * 判断服务是否开启
     */
    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = AppConfig.INSTANCE.application
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for every running service the system will report. A match compares
        // fully qualified class names only; the package of the running service is not checked.
        val services = manager.getRunningServices(Int.MAX_VALUE)
        for (service in services) {
            if (service.service.className == serviceClass.name) {
                return true
            }
        }
        return false
    }

    /**
     * 格式化时钟时间
     */
    fun formatClockTime(time: Long): String {
        // Only values below -1000 give an empty string. Anything else is read as epoch
        // milliseconds and formatted as 24-hour "HH:mm" in the device's default time zone, so 0
        // shows as 00:00 only where the zone is UTC.
        if (time < -1000) {
            return ""
        }
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        return format.format(Date(time))
    }

    /**
     * Checks the enum values in order. UNSPECIFIED gives an empty string, and any value not
     * listed, including unknown numbers, falls through to the fixed text "其他".
     */
    fun getSubjectName(subject: Int): String {
        return if (subject == EnumSubject.EnumSubject_UNSPECIFIED.value) {
            ""
        } else if (subject == EnumSubject.EnumSubject_Chinese.value) {
            ResUtils.getString(R.string.onlineclass_subject_chinese)
        } else if (subject == EnumSubject.EnumSubject_Math.value) {
            ResUtils.getString(R.string.onlineclass_subject_math)
        } else if (subject == EnumSubject.EnumSubject_English.value) {
            ResUtils.getString(R.string.onlineclass_subject_english)
        } else if (subject == EnumSubject.EnumSubject_Physics.value) {
            ResUtils.getString(R.string.onlineclass_subject_physics)
        } else if (subject == EnumSubject.EnumSubject_Chemistry.value) {
            ResUtils.getString(R.string.onlineclass_subject_chemistry)
        } else if (subject == EnumSubject.EnumSubject_History.value) {
            ResUtils.getString(R.string.onlineclass_subject_history)
        } else if (subject == EnumSubject.EnumSubject_Geography.value) {
            ResUtils.getString(R.string.onlineclass_subject_geography)
        } else if (subject == EnumSubject.EnumSubject_Biology.value) {
            ResUtils.getString(R.string.onlineclass_subject_biology)
        } else if (subject == EnumSubject.EnumSubject_Politics.value) {
            ResUtils.getString(R.string.onlineclass_subject_politics)
        } else if (subject == EnumSubject.EnumSubject_Sport.value) {
            ResUtils.getString(R.string.onlineclass_subject_sport)
        } else if (subject == EnumSubject.EnumSubject_Music.value) {
            ResUtils.getString(R.string.onlineclass_subject_music)
        } else if (subject == EnumSubject.EnumSubject_Science.value) {
            ResUtils.getString(R.string.onlineclass_subject_science)
        } else {
            "其他"
        }

    }

    /**
     * 毫秒格式化 00:00:00
     */
    fun formatDuration(milliSecond: Long): String {
        if (milliSecond < -1000) {
            return ""
        }
        val hh: Long
        val mm: Long
        val ss: Long
        var others: String
        // Integer division truncates. For example, 3,725,999 ms becomes 3725 s, so ss = 5, mm = 2
        // and hh = 1, which gives "01:02:05". Inputs from -999 to 999 all become "00:00:00". Hours
        // wrap at 60 because of % 60.
        val second = milliSecond / 1000
        ss = second % 60
        mm = second / 60 % 60
        hh = second / 60 / 60 % 60
        // Each part below 10 gets a leading zero, so every part has at least two digits; hours of
        // 10 to 59 print as they are.
        others = if (hh < 10) {
            "0$hh"
        } else {
            hh.toString()
        }
        others += ":" + if (mm < 10) {
            "0$mm"
        } else {
            mm.toString()
        }
        others += ":" + if (ss < 10) {
            "0$ss"
        } else {
            ss.toString()
        }
        return others
    }

    /**
     * 提醒通知
     */
    fun showNotification(title: String, content: String) {
        LoggerFactory.getLogger("OnlineClassUtil").trace("setNotification")
        val popupView = AppConfig.INSTANCE.widgetFactory.createView()
        val resources: Resources = AppConfig.INSTANCE.application.resources
        val path = (ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + resources.getResourcePackageName(R.drawable.onlineclass_alarm_notification_icon)
                + '/'
                + resources.getResourceTypeName(R.drawable.onlineclass_alarm_notification_icon)
                + '/'
                + resources.getResourceEntryName(R.drawable.onlineclass_alarm_notification_icon))
        // The subtitle is cleared and the content is set before show2, so the popup appears with
        // this title, text and icon and with no subtitle.
        popupView.setSubTitle("")
        popupView.showContent(title, content, Uri.parse(path).toString(), "")
        popupView.show2()
    }

    val isSupported: Boolean
        get() = false
}
