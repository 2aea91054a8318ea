/*
 * Builds and posts status-bar notifications described by a NotificationWrapper, through one shared
 * instance bound to the application context. show hands the wrapper to buildNotification. On
 * Android 8.0 and later, that method first registers a channel when channelMap has no entry for
 * the wrapper's channel id, then builds with the platform Notification.Builder. Older versions use
 * NotificationCompat.Builder, which falls back to a default vibration pattern and the default
 * notification ringtone when the wrapper gives none. Both paths overwrite the built notification's
 * flags with wrapper.flags, and the result is posted under wrapper.id, so a later wrapper with the
 * same id replaces the shown notification.
 */
package app.notification2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContextWrapper
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.fenrozo.common.utility.context.BaseApplication

/**
 * 通知栏管理类
 */
class NotificationHelper private constructor(): ContextWrapper(BaseApplication.instance) {

    /**
     * Fetched once, when the singleton is constructed; the non-null cast means construction fails
     * if the service is unavailable.
     */
    private val notificationManager = (BaseApplication.instance.getSystemService(NOTIFICATION_SERVICE) as NotificationManager)

    //该配置表，记录已创建的channel
    private val channelMap = mutableMapOf<String, NotificationChannel>()

    /**
     * 创建普通类型的渠道
     *
     */
    private fun createChannel(wrapper: NotificationWrapper) {
        // Channels exist only from API 26; below it this method does nothing. Once the system
        // knows a channel id, re-creating it does not change its importance, sound or vibration,
        // so the wrapper values applied below only take effect the first time that id is
        // registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建由 channelId + channelName + importance（对通知栏影响） 共同创建渠道
            val channel = NotificationChannel(wrapper.channelId, wrapper.channelId, wrapper.priority ?: NotificationManager.IMPORTANCE_DEFAULT)
            //震动
            channel.enableVibration(wrapper.isCancelable)
            // Without a pattern the channel keeps its default vibration pattern.
            wrapper.vibratePattern?.let {
                channel.vibrationPattern = it
            }
            //声音
            wrapper.sound?.let {
                // The sound is tagged as notification sonification; without a wrapper sound the
                // channel keeps its default sound.
                channel.setSound(it, AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
            }
            //设置可见性
            channel.lockscreenVisibility = wrapper.lockscreenVisibility ?: Notification.VISIBILITY_PUBLIC
            //创建渠道
            notificationManager.createNotificationChannel(channel)
            channelMap["default_channel_id"] = channel
        }
    }

    /**
     * 新建通知栏
     * Note: 函数加上注解， Android Studio会警告API版本
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun buildOreoNotification(wrapper: NotificationWrapper): Notification {
        // On API 26+ the channel id must name a channel already registered with the system, which
        // buildNotification arranges before calling this.
        val builder = Notification.Builder(BaseApplication.instance, wrapper.channelId)
        builder.setContentTitle(wrapper.title)
                .setContentText(wrapper.content)
                .setSmallIcon(wrapper.icon)
        //intent
        wrapper.pendingIntent?.let {
            // The pending intent fires when the user taps the notification; without it a tap opens
            // nothing.
            builder.setContentIntent(it)
        }
        //是否可取消/清除
        builder.setOngoing(wrapper.isVibrate)
        //是否只响一次
        builder.setOnlyAlertOnce(wrapper.isAlertOnce)
        //是否在用户点击后自动删除自己
        builder.setAutoCancel(wrapper.isVisible)
        //通知显示的文本
        builder.setTicker(wrapper.title)
        // Assigning flags after build replaces every bit the builder set, including those from
        // setOngoing, setOnlyAlertOnce and setAutoCancel, so wrapper.flags has to carry any of
        // those the caller wants.
        val notification = builder.build()
        //Flags
        notification.flags = wrapper.flags
        return notification
    }

    /**
     * Used below API 26, where the channel id is ignored and priority is fixed at
     * PRIORITY_DEFAULT, so wrapper.priority affects only the channel on newer versions.
     */
    private fun buildCompatNotification(wrapper: NotificationWrapper): Notification {
        val builder = NotificationCompat.Builder(BaseApplication.instance,
                wrapper.channelId)
        //构建基础通知栏
        builder.setContentTitle(wrapper.title)
                .setContentText(wrapper.content)
                .setSmallIcon(wrapper.icon)
        //Intent
        wrapper.pendingIntent?.let {
            builder.setContentIntent(it)
        }
        //是否可取消/清除
        builder.setOngoing(wrapper.isVibrate)
        //是否只响一次
        builder.setOnlyAlertOnce(wrapper.isAlertOnce)
        //是否自动删除自己（用户点击后）
        builder.setAutoCancel(wrapper.isVisible)
        //通知显示的文本
        builder.setTicker(wrapper.title)
        //优先级
        builder.setPriority(Notification.PRIORITY_DEFAULT)
        //震动 震动优先高于默认
        if (wrapper.vibratePattern == null) {
            // A null pattern falls back to the shared default pattern rather than to no vibration.
            builder.setVibrate(NotificationWrapper.defaults.defaultVibratePattern)
        } else {
            builder.setVibrate(wrapper.vibratePattern)
        }
        //声音 声音优先高于默认
        if (wrapper.sound == null) {
            // A null sound falls back to the system's default notification ringtone.
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        } else {
            builder.setSound(wrapper.sound)
        }
        //Build it
        val notification = builder.build()
        //Other settings
        notification.flags = wrapper.flags
        return notification
    }

    /**
     * 构造消息类型通知栏
     *
     */
    private fun buildNotification(wrapper: NotificationWrapper): Notification {
        var notification: Notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registration is skipped only when channelMap already holds this channel id;
            // otherwise createChannel runs again before building.
            if (!channelMap.containsKey(wrapper.channelId)) {
                createChannel(wrapper)
            }
            //构建通知 - 8.0以上
            notification = buildOreoNotification(wrapper)
        } else {
            //构建通知 - 7.1以下
            notification = buildCompatNotification(wrapper)
        }
        return notification
    }

    /**
     * 显示通知
     *
     */
    fun show(wrapper: NotificationWrapper) {
        // The same id is used to replace or cancel this notification later.
        notificationManager.notify(wrapper.id, buildNotification(wrapper))
    }

    /**
     * 是否打开“应用通知”开关
     *
     */
    fun areNotificationsEnabled2(): Boolean {
        // Reports only the app-wide switch; a channel the user has blocked still counts as enabled
        // here.
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    companion object {
        /**
         * Created eagerly on first access to the companion, so BaseApplication.instance must
         * already be set by then.
         */
        val instance: NotificationHelper = NotificationHelper()
    }
}
