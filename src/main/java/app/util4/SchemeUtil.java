/*
 * Opens external app links by mapping a URL's prefix to an intent action and a not-installed
 * message. It then starts the activity only if the package manager can resolve it. tryOpenUrl does
 * the mapping and startIntentWithTips builds and launches the intent. Every failure ends in false,
 * with a toast whenever an intent was actually attempted.
 */
package app.util4;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.StringRes;

import app.common4.AppUtils2;

import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SchemeUtil {
    @NotNull
    public static final SchemeUtil INSTANCE;

    static {
        SchemeUtil instance = new SchemeUtil();
        INSTANCE = instance;
    }

    /**
     * 尝试打开原生Activity
     * 根据scheme类型直接跳转相应的页面
     * 
     * @param context Android上下文
     * @param url uri地址，通常带有scheme
     * @return true表示成功启动原生Activity，false表示未能启动
     */
    public final boolean tryOpenUrl(@NotNull Context context, @NotNull String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        if (StringsKt.isBlank(url)) {
            // Mask 4 leaves the throwable out, so only the message is logged.
            AppLogger.logError$default(AppLogger.INSTANCE, "SchemaUtil", "tryOpenNativeActivity tryOpenNativeActivity, url blank", null, 4, null);
            return false;
        } else {
            String action;
            int tips;

            tips = R.string.core_intent_unknown;
            action = "android.intent.action.VIEW";
            if (this.startsWithAny(url, "weixin://")) {
                tips = R.string.core_installed_text;

            } else {
                if (!this.startsWithAny(url, "mailto:", "smsto:", "mms:")) {

                    if (!this.startsWithAny(url, "tel:", "intent:", "sms:", "mailto:")) {
                        if (this.startsWithAny(url, "alipays:", "alipay")) {
                            tips = R.string.core_alipay_not_installed_text;
                        } else {
                            action = "";
                        }
                    }
                } else {
                    action = "android.intent.action.SENDTO";
                }
            }

            return this.startIntentWithTips(context, action, url, tips);
        }
    }

    /**
     * 根据原生逻辑，使用Intent跳转到相应页面
     *
     * @param context 上下文
     * @param action  action
     * @param url     跳转链接
     * @param tips    未找到相应Activity时的提示消息ID
     * @return boolean 是否跳转成功
     */
    public final boolean startIntentWithTips(Context context, String action, String url, @StringRes int tips) {

        // An empty action means no scheme matched, so nothing is launched and no toast is shown.
        if (action == null || action.length() == 0) {
            return false;
        } else {
            boolean intentResult;
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(action, uri);
                // Checking resolution first avoids the exception startActivity throws when no app
                // handles the URI, and shows the tip string instead.
                if (this.canResolveIntent(context, intent)) {
                    context.startActivity(intent);
                    intentResult = true;
                } else {
                    String text = context.getResources().getString(tips);
                    Intrinsics.checkExpressionValueIsNotNull(text, "context.resources.getString(tips)");
                    AppUtils2.showToast2(text);
                    intentResult = false;
                }
            } catch (Throwable throwable) {
                // The fallback toast is wrapped again so that a failure while showing it cannot
                // escape; the method still returns false.
                try {
                    String text = context.getResources().getString(R.string.core_intent_open_failure);
                    Intrinsics.checkExpressionValueIsNotNull(text, "context.resources.getStr\u2026core_intent_open_failure)");
                    AppUtils2.showToast2(text);
                } catch (Throwable ignored) {
                }

                return false;
            }
            return intentResult;
        }
    }

    public final boolean canResolveIntent(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public final boolean startsWithAny(String $this$startsWithAny, String... others) {
        String[] prefixes = others;
        int count = others.length;

        for(int i = 0; i < count; ++i) {
            String other = prefixes[i];
            // ignoreCase is false, so a prefix such as ALIPAYS: does not match alipays:.
            if (StringsKt.startsWith($this$startsWithAny, other, false)) {
                return true;
            }
        }

        return false;
    }
}
