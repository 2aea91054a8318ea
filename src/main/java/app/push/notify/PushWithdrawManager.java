/*
 * Tracks withdraw requests for pushes, using records read through LocalFrequencySettings and kept
 * only if under 24 hours old. handlePush branches on the body's w. A positive w becomes a record's
 * withdrawId, and on the main thread it is offered to the interceptor and used to cancel the
 * matching notification. Any other body is matched against the records by its b and reported when
 * found. reportWithdraw builds the push_withdraw event on a background executor, shows it to the
 * WithdrawListener and sends it through AnalyticsService.
 */
package app.push.notify;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.bytedance.push.PushBody;
import com.bytedance.push.settings.LocalFrequencySettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.service.locator2.ServiceLocator;
import app.base.core.tracker.event.api.AnalyticsService;
import app.sdk.common.thread.AsyncExecutor;
import push.core.ComponentHub;
import app.sdk.push.api.AccountService;
import app.sdk.push.api.PushInterceptor;
import app.sdk.push.api.WithdrawListener;
import app.sdk.push.config.ConfigLoader;
import app.sdk.push.model.PushRecord;
import app.sdk.push.store.PushBodyStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushWithdrawManager {
    public final PushInterceptor pushInterceptor;

    public PushWithdrawManager(PushInterceptor pushInterceptor) {
        this.pushInterceptor = pushInterceptor;
    }

    /**
     * Synchronized so that, for concurrent pushes, reading the recent records and adding a new one
     * happen as one step.
     */
    public synchronized boolean handlePush(final Context context, final int channel, final PushBody body) {
        List<PushRecord> records = getRecentRecords(context);
        // For w <= 0 the result tells whether a record matched; on the other path it is always
        // true, returned before the main-thread work runs.
        if (body.w <= 0) {
            PushRecord pushRecord = findRecord(body, records);
            if (pushRecord != null) {
                // Here the incoming body is the withdrawn push, so it is passed as fromPush, and
                // the record's stored channel becomes the target channel.
                reportWithdraw(body, null, channel, pushRecord.channel);
            }
            return pushRecord != null;
        }
        saveRecord(context, body, records, channel);

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Both calls run: cancelNotification happens even when the interceptor has already
                // returned true, and either result leads to the report.
                boolean intercepted = pushInterceptor != null && pushInterceptor.intercept(context, channel, body);
                boolean cancelNotification = cancelNotification(context, body);
                if (cancelNotification || intercepted) {
                    PushBodyStore store = ServiceLocator.find(PushBodyStore.class);
                    final PushBody fromBody = store.findById(body.w);
                    int fromChanel = store.getChannel(fromBody);
                    // A stored channel of 0 is replaced by the channel the current push arrived
                    // on.
                    if (fromChanel == 0) {
                        fromChanel = channel;
                    }
                    reportWithdraw(fromBody, body, fromChanel, channel);
                }
            }
        });
        return true;
    }

    public void reportWithdraw(final PushBody fromPush, final PushBody toPush, final int fromChannel, final int toChannel) {
        AsyncExecutor.submit(new Runnable() {
            @Override
            public void run() {
                AnalyticsService analytics = ServiceLocator.find(AnalyticsService.class);
                AccountService accountService = ServiceLocator.find(AccountService.class);
                if (analytics == null) {
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("from_rule_id", fromPush != null ? fromPush.b : toPush != null ? toPush.w : 0L);
                    jsonObject.put("to_rule_id", "");
                    jsonObject.put("from_push_channel", fromChannel);
                    jsonObject.put("to_push_channel", toChannel);
                    jsonObject.put("withdraw_type", 1);
                    jsonObject.put("from_group_id", fromPush != null ? fromPush.d : 0);
                    jsonObject.put("user_id", accountService.getUserId());
                    jsonObject.put("is_self", StringUtils.isTrue(fromPush != null ? fromPush.f : "0") ? "1" : "0");
                    jsonObject.put("is_login", !TextUtils.isEmpty(accountService.getUserId()) ? "1" : "0");
                    // The listener gets the same JSONObject that is sent below, so any fields it
                    // adds go out with the event; a JSONException skips the listener, but the
                    // partly filled object is still sent.
                    WithdrawListener listener = ComponentHub.getInstance().getConfig().withdrawListener;
                    if (listener != null) {
                        listener.onWithdraw(jsonObject, fromPush, toPush);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                analytics.onEventV3("push_withdraw", jsonObject);
            }
        });
    }

    public final List<PushRecord> getRecentRecords(Context context) {
        // A record is kept while timestamp + 1 day is after now. With now at hour 100, a record
        // from hour 77 stays and one from hour 75 is dropped; null entries are dropped as well.
        long minusOneDayTime = TimeUnit.DAYS.toMillis(1);
        List<PushRecord> target = new ArrayList<>();
        List<PushRecord> pushRecords = ConfigLoader.load(context, LocalFrequencySettings.class).r();
        long now = System.currentTimeMillis();
        if (pushRecords != null) {
            for (PushRecord record : pushRecords) {
                if (record == null) {
                    continue;
                }
                if (record.timestamp + minusOneDayTime > now) {
                    target.add(record);
                }
            }
        }
        return target;
    }

    // Finds a stored withdraw request that targets this push.
    public final PushRecord findRecord(PushBody pushBody, List<PushRecord> records) {
        if (records == null) {
            return null;
        }
        for (PushRecord record : records) {
            if (record == null) {
                continue;
            }
            if (record.withdrawId == pushBody.b) {
                return record;
            }
        }
        return null;
    }

    public final void saveRecord(Context context, PushBody pushBody, List<PushRecord> records, int channel) {
        if (records != null) {
            for (PushRecord record : records) {
                // A record with the same withdrawId is not stored twice, but handlePush still goes
                // on to cancel and report for the repeat.
                if (record != null && record.withdrawId == pushBody.w) {
                    return;
                }
            }
        }

        PushRecord record = new PushRecord();
        record.ruleId = pushBody.b;
        record.withdrawId = pushBody.w;
        record.channel = channel;
        record.timestamp = System.currentTimeMillis();
        // records is the filtered list from getRecentRecords, so the list handed to a() holds only
        // recent records plus this new one.
        records.add(record);
        ConfigLoader.load(context, LocalFrequencySettings.class).a(records);
    }

    public boolean cancelNotification(final Context context, final PushBody pushBody) {
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Reduced modulo Integer.MAX_VALUE to fit an int; for example, 2147483650 gives 3.
            int notifyId = (int) (pushBody.w % Integer.MAX_VALUE);
            // getActiveNotifications exists only from API 23, so only there is the id checked
            // first, matching on id alone while the cancel uses tag "app_notify"; below that the
            // cancel is sent blind and reported as done.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarNotification[] activeNotifications = manager.getActiveNotifications();
                if (activeNotifications != null) {
                    for (StatusBarNotification notification : activeNotifications) {
                        if (notification == null) {
                            continue;
                        }
                        if (notification.getId() == notifyId) {
                            manager.cancel("app_notify", notifyId);
                            return true;
                        }
                    }
                }
                return false;
            } else {
                manager.cancel("app_notify", notifyId);
                return true;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }
}
