/*
 * Sets up the ALog file logger at startup and connects the shared Logger facade and a log-upload
 * consumer to it. init reads the debug flag once and uses it in three places: the ALog builder
 * options inside LogInitAction, ALog.setDebug, and the level filter of the handler it registers
 * with Logger.registerLogHandler. That handler forwards each Logger call to either ALog or
 * android.util.Log. The consumer passed to k.d0.a.a.b hands out ALog file lists. The single
 * instance is reached through INSTANCE.
 */
package app.startup;

import android.content.Context;
import android.util.Log;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;
import com.ss.android.agilelogger.ALog;

import java.util.List;

import app.common.ViewContextKt;
import app.common2.ChannelUtil;

import k.d0.a.d.ConsumerResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogManager {
    /**
     * 初始化
     *
     * @param context context
     */
    public final void init(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The flag is read once here and captured by both the handler and LogInitAction, so a
        // later change to the channel setting does not reach them unless init runs again.
        final boolean debug = ChannelUtil.INSTANCE.isDebugEnable(BaseApplication.Companion.getInstance());
        // runSafely receives LogInitAction, whose invoke builds the ALog configuration and calls
        // ALog.init before the debug switch and handler below are set.
        ViewContextKt.runSafely(null, new LogInitAction(context, debug));
        ALog.setsPackageClassName(Logger.class.getCanonicalName());
        ALog.setsPackageClassName(null);
        ALog.setDebug(debug);
        Logger.registerLogHandler(new Logger.c() {
            @Override
            public boolean a(int level) {
                // This is the level filter. In debug every level passes; otherwise only levels
                // above 3 pass, so level 3 returns false and level 4 returns true.
                return debug || level > 3;
            }

            @Override
            public void b(@Nullable String tag, @Nullable String msg, @Nullable Throwable tr) {
                ALog.e(tag, msg, tr);
            }

            @Override
            public void c(@Nullable String tag, @Nullable String msg) {
                ALog.i(tag, msg);
            }

            @Override
            public void d(@Nullable String tag, @Nullable String msg) {
                ALog.e(tag, msg);
            }

            @Override
            public void e(@Nullable String tag, @Nullable String msg, @Nullable Throwable tr) {
                ALog.w(tag, msg, tr);
            }

            @Override
            public void f(@Nullable String tag, @Nullable String msg) {
                ALog.w(tag, msg);
            }

            @Override
            public void a(@Nullable String tag, @Nullable String msg) {
                // Only a non-null message is passed on to Log.d; a call with a null message is
                // dropped without output.
                if (msg != null) {
                    Log.d(tag, msg);
                }
            }

            @Override
            public void b(@Nullable String tag, @Nullable String msg) {
                ALog.e(tag, msg);
            }

            @Override
            public void d(@Nullable String tag, @Nullable String msg, @Nullable Throwable tr) {
                Log.v(tag, msg, tr);
            }

            @Override
            public void e(@Nullable String tag, @Nullable String msg) {
                if (msg != null) {
                    Log.v(tag, msg);
                }
            }

            @Override
            public void a(@Nullable String tag, @Nullable String msg, @Nullable Throwable tr) {
                Log.d(tag, msg, tr);
            }
        });
        k.d0.a.a.b(new k.d0.a.c.c() {
            // This field is shared by the two methods. The file-list request fills it and the
            // result check reads it, so the check reports success only after a request with a
            // valid range has stored a non-empty list.
            private List<String> aLogFiles;

            @Override
            @NotNull
            public ConsumerResult a() {
                // success is true only for a non-null, non-empty list. A null or empty list gives
                // a failed result with the message alog file not get.
                boolean success = aLogFiles != null;
                if (aLogFiles != null) {
                    Intrinsics.checkNotNull(aLogFiles);
                    if (aLogFiles.size() <= 0) {
                        success = false;
                    }
                }
                ConsumerResult result = ConsumerResult.build(success, success ? "" : "alog file not get", null);
                Intrinsics.checkExpressionValueIsNotNull(result, "ConsumerResult.build(\n  \u2026\", null\n                )");
                return result;
            }

            @Override
            @Nullable
            public List<String> a(long startTime, long endTime, @Nullable JSONObject params) {
                // An empty or reversed range skips the fetch and returns whatever list an earlier
                // call stored, which is null if none did. For a valid range, buffered logs are
                // flushed asynchronously and the thread sleeps one second before listing the
                // files. params is not used.
                if (startTime < endTime) {
                    ALog.asyncFlush();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                    aLogFiles = ALog.getALogFiles(startTime, endTime);
                }
                return aLogFiles;
            }
        });
    }

    @NotNull
    public static final LogManager INSTANCE = new LogManager();

    private final static class LogInitAction extends Lambda<Unit> implements Function0<Unit> {
        private final Context context;

        private final boolean debug;

        /**
         * 初始化alog
         */
        final void initAlog() {
            k.r0.b.k.a.b builder = new k.r0.b.k.a.b(this.context);
            // The builder gets fixed numeric values. The two boolean options are enabled in
            // release and disabled in debug, because they receive !debug.
            builder.a(20971520);
            builder.b(2097152);
            builder.a(!debug);
            builder.b(!debug);
            ALog.init(builder.a());
        }

        LogInitAction(Context context, boolean debug) {
            super(0);
            this.context = context;
            this.debug = debug;
        }

        @Override
        public Unit invoke() {
            initAlog();
            return Unit.INSTANCE;
        }
    }
}
