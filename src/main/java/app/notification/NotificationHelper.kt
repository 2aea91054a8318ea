/*
 * Posts local notifications in two ways. showNotification builds an android.app.Notification
 * itself and hands it to the system NotificationManager. showChannelNotification puts the same
 * data into a NotificationWrapper and passes it to the shared NotificationCenter instance. Both
 * add a click action only when an Intent is given, and that action launches the Intent as an
 * activity.
 */
package app.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.notification2.NotificationHelper as NotificationCenter
import app.notification2.NotificationWrapper
import com.belnodex.edu.ei.R

object NotificationHelper {
    /**
     * 简单封装一个显示通知方法
     *
     * @param notify_id,
     * 之前通知的Id，可以利用这个ID取消之前的通知
     * @param title,
     * 通知显示的标题
     * @param content,
     * 通知上显示内容
     * @param intent,
     * 处理点击通知时应该产生的动作
     */
    fun showNotification(
        context: Context,
        notify_id: Int,
        title: String?,
        content: String?,
        intent: Intent?
    ) {
        // From Android O a notification must name a channel, here "push"; older versions use the
        // constructor that takes no channel.
        val builder: Notification.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context, "push")
        } else {
            Notification.Builder(context)
        }
        //小图标
        builder.setSmallIcon(R.drawable.status_icon_l)
        //设置标题
        builder.setContentTitle(title)
        //设置通知内容
        builder.setContentText(content)
        // Using notify_id as the request code gives each notification id its own PendingIntent,
        // and FLAG_UPDATE_CURRENT refreshes the extras of one already held for that id.
        if (intent != null) {
            //设置点击通知时候的动作
            val pendingIntent = PendingIntent.getActivity(
                context,
                notify_id, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
            builder.setContentIntent(pendingIntent)
        }
        //点击之后，通知从通知栏移除
        builder.setAutoCancel(true)
        //在通知出现的时候，通知栏最上方长时间悬浮显示
        builder.setTicker(title)
        val notification = builder.build()

        //点击后自动移除
        notification.flags = Notification.FLAG_AUTO_CANCEL
        //设置默认声音和灯光
        notification.defaults = notification.defaults or Notification.DEFAULT_SOUND
        notification.defaults = notification.defaults or Notification.DEFAULT_LIGHTS

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager?.notify(notify_id, notification)
    }

    fun showChannelNotification(
        context: Context,
        notify_id: Int,
        title: String?,
        content: String?,
        intent: Intent?
    ) {
        val helper = NotificationCenter.instance
        // A null title or content becomes an empty string, because the wrapper takes non-null
        // text; this path uses "default_channel_id" rather than the "push" channel above.
        val notification = NotificationWrapper(
            notify_id,
            "default_channel_id", title ?: "", content ?: "", R.drawable.status_icon_l
        )
        notification.withDefaults()
        // The request code is fixed at 0, so intents that differ only in extras map to one
        // PendingIntent, and FLAG_UPDATE_CURRENT gives it the newest extras.
        if (intent != null) {
            val pendingIntent = PendingIntent.getActivity(
                context,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
            notification.setPendingIntent(pendingIntent)
        }
        helper.show(notification)
    }
}
