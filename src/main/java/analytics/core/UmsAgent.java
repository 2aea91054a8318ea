/*
 * Collects analytics events and uploads them from one background HandlerThread whose Handler is
 * built in the static initializer. init stores the application, the imsi value and optional
 * settings through PrefsManager. When imsi is non-empty it also marks the SDK initialized and
 * posts a first UploadThread. The onEvent family wraps events in ReportTask objects and posts them
 * to the same handler, so reports and uploads run one at a time in posting order. scheduleTimer
 * keeps a Timer that posts the shared sendTask to that handler. Message codes 1 and 2 restart the
 * timer with a delayed or an immediate first send. All state is static, and setters called before
 * init use whatever appContext holds, which is null until then.
 */
package analytics.core;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import app.report2.ReportTask;
import bigdata.report.TokenManager;
import bigdata.report.UploadThread;
import com.velvalix.frame.hook.InteractionConfig;
import com.velvalix.frame.hook.InteractionHook;

import java.util.Timer;
import java.util.TimerTask;

public class UmsAgent {
    /**
     * Started in the static initializer below, so its Looper exists before any handler is built on
     * it. ensureHandler recreates it only if this field has been set to null.
     */
    public static HandlerThread handlerThread = new HandlerThread("UmsAgent");

    public enum LogLevel {Info, Debug, Warn, Error, Verbose}

    public enum SendPolicy {POST_ONSTART, POST_NOW, POST_INTERVAL}

    /**
     * 保存debug信息
     */
    public static void recordDebug(String content) {
        try {
            // Stores the content with a "d-type:" prefix through the software preference.
            // Exceptions are printed and swallowed.
            PrefsManager.getInstance(appContext).setSoftware("d-type:" + content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void recordEvent(String event) {
        try {
            // The event string is kept through PrefsManager.setUserId. Exceptions are printed and
            // swallowed.
            PrefsManager.getInstance(appContext).setUserId(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The TimerTask reads this at run time rather than capturing it, so a sendTask replaced later
     * by startSending is the one that gets posted.
     */
    public static UploadThread getSendTask() {
        return sendTask;
    }

    /**
     * Only one timer is live at a time, because scheduleTimer cancels the previous one before
     * creating a new one.
     */
    public static Timer timer;
    public static long interval;
    public static UploadThread sendTask;

    public static void scheduleTimer(boolean isForce) {
        try {
            // The period in milliseconds is read fresh on every schedule, so a changed session
            // interval takes effect at the next restart.
            interval = PrefsManager.getInstance(appContext).getSessionInterval();
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // The upload task is reused across reschedules and is built here only if init or
            // startSending has not already created one.
            if (sendTask == null) {
                sendTask = new UploadThread(appContext, handler);
            }
            sendTask.setForceRefresh(isForce);

            // The timer thread never uploads by itself. It only posts sendTask to the handler, so
            // uploads share the HandlerThread with ReportTask work.
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (getSendTask() != null) {
                        getHandler().post(getSendTask());
                    }
                }
            };
            // Forced schedules run at once, others wait one interval. For example, an interval of
            // 60000 posts first after 60 s, or immediately when forced, then every 60 s. A zero or
            // negative interval makes Timer.schedule throw, and the catch below swallows that.
            timer.schedule(task, isForce ? 0 : interval, interval);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void restartTimer(boolean isForce) {
        scheduleTimer(isForce);
    }


    public static Handler getHandler() {
        return handler;
    }

    public static void startSending(Context ctx) {
        try {
            // The ctx argument is not read. The task is built from appContext, replaces any
            // existing sendTask and is posted for one immediate run on the handler thread.
            sendTask = new UploadThread(appContext, handler);
            handler.post(sendTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean initialized;
    /**
     * Holds the literal characters backslash, r, backslash, n, not an actual CR LF pair.
     */
    public static String lineSeparator = "\\r\\n";
    public static Context appContext;

    static {
        // 启动HandlerThread以创建Looper
        handlerThread.start();
        // The field is assigned here although it is declared further down. That declaration has no
        // initializer, so this value survives; adding an initializer there would reset handler
        // after this block runs.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                final int what = msg.what;
                // Code 1 restarts the timer with a normal first delay, and code 2 restarts it with
                // an immediate send. Other codes are ignored.
                switch (what) {
                    case 1:
                        restartTimer(false);
                        break;
                    case 2:
                        restartTimer(true);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Double-checked creation of the thread. A handler rebuilt here is a plain Handler: it runs
     * posted Runnables but has no switch for message codes 1 and 2.
     */
    public static void ensureHandler() {
        if (handlerThread == null) {
            synchronized (UmsAgent.class) {
                if (handlerThread == null) {
                    handlerThread = new HandlerThread("UmsAgent");
                    handlerThread.start();
                }
            }
        }

        if (handler == null) {
            handler = new Handler(handlerThread.getLooper());
        }
    }

    public static Handler handler;

    /**
     * 获取上下文
     */
    public static Context getContext() {
        // Returns null until init has stored the application.
        if (appContext != null) {
            return appContext;
        }
        return null;
    }

    /**
     * 初始化
     */
    public static void init(Application app, String imsi, String customDefault, String baseUrl, boolean isDebug) {

        // deviceIds 初始化
        DeviceIds.init(app);
        // DeviceIds.init above runs outside this try, so its exceptions reach the caller.
        // Everything below is caught and printed.
        try {
            appContext = app;
            // appContext is already set when an empty imsi aborts init, so initialized stays false
            // and later onEvent calls are dropped. A null imsi throws here, and the catch swallows
            // it.
            if (imsi.length() == 0) {
                LogUtil.logError("UMSAgent", UmsAgent.class, "appkey and baseUrl are required");
                return;
            }

            // Debug mode turns on the interaction hook's focus handling and dev flags, then
            // installs the page lifecycle hook.
            if (isDebug) {
                InteractionConfig mconfig = InteractionHook.getConfig();
                mconfig.installFocusHandler = true;
                mconfig.handleFocusEnable = true;
                InteractionConfig.isDevMode = true;
                InteractionConfig.isHandleAccess = true;
                PageLifecycleHook.getInstance().initHook(app, mconfig);
            }

            if (!TextUtils.isEmpty(customDefault)) {
                PrefsManager.getInstance(appContext).setCustomDefault(customDefault);
            }
            if (!TextUtils.isEmpty(baseUrl)) {
                TokenManager.getInstance().setUrl(baseUrl);
            }
            PrefsHelper prefsKeyValueManager = new PrefsHelper(appContext);
            prefsKeyValueManager.putLong("system_start_time", System.currentTimeMillis());
            // initialized is set before the imsi is saved, so an exception in the saves below
            // still leaves the SDK marked initialized.
            initialized = true;
            PrefsManager.getInstance(appContext).saveString(PrefsManager.imsiPref, imsi);
            // The unique id is the current time in milliseconds as a decimal string, giving a
            // fresh value on each init call.
            PrefsManager.getInstance(appContext).saveString(PrefsManager.uniqueIdPref, System.currentTimeMillis() + "");

            // Runs only while no sendTask exists. startSending then builds another UploadThread
            // that replaces this one and posts it for an immediate upload.
            if (sendTask == null) {
                sendTask = new UploadThread(appContext, handler);
                startSending(appContext);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置用户ID
     */
    public static void setUserId(String uid) {
        try {
            PrefsManager.getInstance(appContext).setChannel(uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setAppChannel(String uid) {
        try {
            PrefsManager.getInstance(appContext).setAppKey(uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 存储
     */
    public static void onEvent(String category, String key) {
        try {
            // Events sent before a successful init are logged and dropped, not queued for later.
            if (!initialized) {
                LogUtil.logError("UMSAgent", UmsAgent.class, "sdk is not init!");
                return;
            }
            ReportTask ut = new ReportTask(category, key);
            // Posting runs the ReportTask on the HandlerThread, in order with uploads and other
            // reports.
            enqueueTask(ut);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onEventExtended(String category, String key, String mLabel, String mJsonObject) {
        try {
            // Uses the same gate as onEvent. The label and JSON string are handed to ReportTask
            // unchanged.
            if (!initialized) {
                LogUtil.logError("UMSAgent", UmsAgent.class, "sdk is not init!");
                return;
            }
            ReportTask ut = new ReportTask(category, key, mLabel, mJsonObject);
            enqueueTask(ut);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onPageEvent(String template, String timestamp, String contentId,
                                   String pageIndex, String viewId, String templateType,String platform,String userId,String position) {
        try {
            // The parameters are built before the initialized check, so a call made before init
            // builds them and then discards them.
            ReportParams params = new ReportParams();

            // Arguments map onto differently named setters, for example contentId to the session
            // id and position to the page name. Check this mapping when changing what a page
            // report carries.
            params.setReportMode(template);
            params.setTimestamp(timestamp);
            params.setSessionId(contentId);
            params.setReferrer(pageIndex);
            params.setActivity(viewId);
            params.setUserAction(templateType);
            params.setExt1(platform);
            params.setExt2(userId);
            params.setPageName(position);

            if (!initialized) {
                LogUtil.logError("UMSAgent", UmsAgent.class, "sdk is not init!");
                return;
            }
            ReportTask ut = new ReportTask(params);
            enqueueTask(ut);
            // Message 2 is queued after the ReportTask, so the single handler thread runs the
            // report first. It then restarts the timer with an immediate send, which posts
            // sendTask behind the report.
            handler.sendEmptyMessage(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void enqueueTask(ReportTask ut) {
        try {
            // Runs first so that a cleared thread or handler is rebuilt before posting.
            ensureHandler();
            handler.post(ut);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
