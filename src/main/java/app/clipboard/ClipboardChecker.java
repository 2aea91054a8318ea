/*
 * Reads the system clipboard and checks its text items for deep links or invitation codes, using
 * handlers keyed "scheme" and "fission". readClipboard fills a ClipState and returns the clip only
 * when it is plain text or HTML. extractTexts turns that clip into a list of texts.
 * handleClipboardData and handleFission try the texts in order and stop at the first match. When
 * given a positive start time, they also report a monitor event. On the scheme path, a miss runs
 * the deferred fingerprint check and dispatches empty data. Other helpers write to the clipboard,
 * append to it, clear it, or remove a matched text from it.
 */
package app.clipboard;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.deeplink.fission.ClipLinkHandler;
import app.deeplink.fission.FissionHelper;
import app.deeplink.monitor.MonitorReporter;
import app.guard.ConfigLoader;
import app.report.LinkDispatcher;
import app.util.CollectionUtils;
import app.util.JsonUtils;
import app.util.ThreadUtils2;

import com.bytedance.ug.sdk.deeplink.DeepLinkApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 剪切板检测，scheme拉起
 *
 */
public class ClipboardChecker {
    /**
     * The constructor fills this map under the keys "scheme" and "fission", and every lookup below
     * uses those literal keys.
     */
    public Map<String, LinkHandler> handlers = new HashMap<>();
    public Application application;

    /**
     * The JVM initializes this holder only when getInstance first reads INSTANCE, so the singleton
     * is built then, with whatever DeepLinkApi.getApplication returns at that moment.
     */
    public static class InstanceHolder {
        public static ClipboardChecker INSTANCE =
                new ClipboardChecker(DeepLinkApi.getApplication());
    }

    public static ClipboardChecker getInstance() {
        return ClipboardChecker.InstanceHolder.INSTANCE;
    }

    public ClipboardChecker(Application application) {
        this.application = application;
        handlers.put("scheme", new ClipboardLinkHandler());
        handlers.put("fission", new ClipLinkHandler());
    }

    public LinkHandler getHandler(String type) {
        // A null or empty type gives null, the same as a key that is not in the map.
        if (handlers == null || TextUtils.isEmpty(type)) {
            return null;
        }

        return handlers.get(type);
    }

    public Map<String, LinkHandler> getHandlers() {
        return handlers;
    }

    /**
     * 剪切板初始化读取
     *
     */
    public ClipData readClipboard(@NonNull ClipState state) {
        // When the config loader reports the app as blocked, this returns null before touching the
        // clipboard, and every flag in state stays false.
        if (ConfigLoader.isBlocked(DeepLinkApi.getApplication())) {
            return null;
        }
        ClipData clipData = null;
        try {
            ClipboardManager cm = (ClipboardManager) application.getSystemService(
                    Context.CLIPBOARD_SERVICE);
            if (cm == null) {
                return null;
            }
            // The flags are set in step order, so a caller can tell how far the read got: service
            // reached, then primary clip present, then text content.
            state.setClipboardAvailable(true);
            if (cm.hasPrimaryClip()) {
                state.setHasPrimaryClip(true);
                ClipDescription description = cm.getPrimaryClipDescription();
                // Only plain-text or HTML clips are fetched. Any other MIME type leaves clipData
                // null, while hasPrimaryClip stays true.
                if (description != null && (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) ||
                        description.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML))) {
                    state.setHasTextContent(true);
                    clipData = cm.getPrimaryClip();
                }
            }
        } catch (Throwable ignored) {
            // Any failure is printed and swallowed, and whatever clipData was fetched so far is
            // returned (null unless getPrimaryClip already returned).
            ignored.printStackTrace();
        }
        return clipData;
    }

    public void clearClipboard() {
        try {
            ClipboardManager cm = (ClipboardManager) application.getSystemService(
                    android.content.Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                // Clears the clipboard by overwriting it with an empty plain-text clip instead of
                // removing the clip.
                cm.setPrimaryClip(ClipData.newPlainText("", ""));
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Runs a synchronous pass over the scheme handler only. Every text that handleLink accepts is
     * then removed from the clipboard. Unlike handleClipboardData, it keeps going after a match
     * and does no monitoring.
     */
    public void checkClipboard() {
        ClipState state = new ClipState();
        ClipData clipData = readClipboard(state);

        List<String> texts = extractTexts(clipData);
        if (CollectionUtils.isEmpty(texts)) {
            return;
        }

        for (String text : texts) {
            LinkHandler handler = handlers.get("scheme");
            if (handler != null) {
                if (handler.handleLink(state, text, clipData)) {
                    // 清理剪切板
                    removeMatchingText(text, clipData);
                }
            }
        }
    }

    /**
     * 判断解析剪切板内容
     */
    public final boolean matchClipText(ClipState state, ClipData data, String text) {
        // An empty text never matches. Otherwise the result is decided by the scheme handler's
        // handleClipboard, and a missing scheme handler gives false.
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        LinkHandler handler = handlers.get("scheme");
        if (handler != null) {
            return handler.handleClipboard(application, state, text, data);
        }

        return false;
    }

    /**
     * Returns the items' text in clip order, skipping null items and empty text. For example,
     * items "a", "", "b" give ["a", "b"]. A null clip or a clip with no items gives an immutable
     * empty list.
     */
    public List<String> extractTexts(ClipData data) {
        if (data == null || data.getItemCount() <= 0) {
            return Collections.emptyList();
        }

        List<String> list = new ArrayList<>();

        for (int i = 0; i < data.getItemCount(); i++) {
            ClipData.Item item = data.getItemAt(i);
            if (item == null || TextUtils.isEmpty(item.getText())) {
                continue;
            }
            list.add(item.getText().toString());
        }

        return list;
    }

    /**
     * Rewrites the clipboard without the items whose text equals text exactly, keeping items that
     * have no text. For example, items "x", "y", "x" with text "x" leave a clip with only "y" and
     * the original description.
     */
    public void removeMatchingText(String text, ClipData data) {
        if (TextUtils.isEmpty(text) || data == null) {
            return;
        }

        ClipboardManager cm = null;
        try {
            cm = (ClipboardManager) application.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        } catch (Throwable ignored) {
        }
        if (cm == null) {
            return;
        }

        ClipData clipData = null;
        if (data.getItemCount() > 0) {
            List<ClipData.Item> list = new ArrayList<>();

            for (int i = 0; i < data.getItemCount(); i++) {
                ClipData.Item item = data.getItemAt(i);
                if (item == null) {
                    continue;
                }
                if (item.getText() == null) {
                    list.add(item);
                    continue;
                }
                if (!text.equals(item.getText().toString())) {
                    list.add(item);
                }
            }

            if (list.size() > 0) {
                ClipDescription description = data.getDescription();
                // The ClipData constructor needs a first item, so the remaining kept items are
                // added one by one after it.
                clipData = new ClipData(description, list.get(0));
                for (int i = 1; i < list.size(); i++) {
                    clipData.addItem(list.get(i));
                }
            }
        }

        try {
            // If every item matched, list was empty and clipData is still null, so the else branch
            // clears the clipboard instead of leaving the matched text there.
            if (clipData != null) {
                cm.setPrimaryClip(clipData);
            } else if (data.getItemCount() > 0) {
                cm.setPrimaryClip(ClipData.newPlainText("", ""));
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 检测剪切板
     */
    public void checkClipboardAsync() {
        // Runs the check on a background executor. If it throws, empty data is still dispatched
        // with the partly filled state, so the dispatcher always gets a result.
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                ClipState state = new ClipState();
                try {
                    checkWithState(state);
                } catch (Throwable t) {
                    LinkDispatcher.handleClipData(state, "", "", null);
                    t.printStackTrace();
                }
            }
        });
    }

    public void checkWithState(ClipState state) {
        // The start time is taken before the read, so the monitored duration includes reading the
        // clipboard.
        long start = System.currentTimeMillis();

        ClipData clipData = readClipboard(state);

        // 检测剪切板中是否匹配deeplink
        handleClipboardData(state, start, clipData);
    }

    /**
     * Returns true as soon as any text matches through the scheme handler. A start time of zero or
     * less turns monitoring off. Empty texts and no match both run the fingerprint check and
     * dispatch empty strings.
     */
    public boolean handleClipboardData(ClipState state, long start, ClipData clipData) {
        List<String> texts = extractTexts(clipData);

        // 剪切板监控
        JSONObject monitorJson = null;
        if (start > 0) {
            monitorJson = new JSONObject();
            JsonUtils.put(monitorJson, "type", "ttcb");
        }

        boolean ret = false;
        if (CollectionUtils.isEmpty(texts)) {
            // 剪切板监控
            if (monitorJson != null) {
                JsonUtils.put(monitorJson, "error_msg", "the content of clipboard is empty");
                MonitorReporter.reportClipboardEvent(0, monitorJson, start);
            }

            // 检测指纹
            DeviceFingerprint.getInstance().runDeferredCheck(DeepLinkApi.getApplication(), state, "");

            // In the empty case the clip itself is passed on, since it may hold non-text items.
            // The no-match branch below passes null instead.
            LinkDispatcher.handleClipData(state, "", "", clipData);
            return ret;
        }

        boolean matched = false;
        // The first matching text wins, and later texts are not tried.
        for (String item : texts) {
            if (matchClipText(state, clipData, item)) {
                matched = true;
                break;
            }
        }

        if (matched) {
            // 剪切板监控
            if (monitorJson != null) {
                MonitorReporter.reportClipboardEvent(1, monitorJson, start);
            }

            ret = true;
        } else {
            // 剪切板监控
            if (monitorJson != null) {
                JsonUtils.put(monitorJson, "error_msg", "the content of clipboard is not matched");
                MonitorReporter.reportClipboardEvent(0, monitorJson, start);
            }

            ret = false;

            // 检测指纹
            DeviceFingerprint.getInstance().runDeferredCheck(DeepLinkApi.getApplication(), state, "");

            LinkDispatcher.handleClipData(state, "", "", null);
        }

        return ret;
    }

    public void handleClipData(ClipState state, ClipData clipData) {
        // Passing -1 skips every monitor report, while matching, the fingerprint check and
        // dispatch still run.
        handleClipboardData(state, -1, clipData);
    }

    /**
     * Fission variant of handleClipboardData. A text matches only if the fission handler accepts
     * it and then reports a non-empty invitation code. There is no fingerprint check or dispatch
     * on a miss.
     */
    public boolean handleFission(ClipState state, long start, ClipData clipData) {
        List<String> texts = extractTexts(clipData);

        // 剪切板监控
        JSONObject monitorJson = null;
        if (start > 0) {
            monitorJson = new JSONObject();
            JsonUtils.put(monitorJson, "type", "ttfission");
        }

        boolean ret = false;
        if (CollectionUtils.isEmpty(texts)) {
            // 剪切板监控
            if (monitorJson != null) {
                JsonUtils.put(monitorJson, "error_msg", "the content of clipboard is empty");
                MonitorReporter.reportClipboardEvent(0, monitorJson, start);
            }

            return ret;
        }

        // The cast holds because the constructor registers a ClipLinkHandler under "fission".
        ClipLinkHandler handler = (ClipLinkHandler) getHandler("fission");
        boolean matched = false;
        for (String item : texts) {
            if (matchWithHandler(handler, state, item, clipData)
                    && !TextUtils.isEmpty(handler.getInvitationCode())) {
                matched = true;
                break;
            }
        }

        if (matched) {
            // 剪切板监控
            if (monitorJson != null) {
                MonitorReporter.reportClipboardEvent(1, monitorJson, start);
            }

            ret = true;
        } else {
            // 剪切板监控
            if (monitorJson != null) {
                JsonUtils.put(monitorJson, "error_msg", "the content of clipboard is not matched");
                MonitorReporter.reportClipboardEvent(0, monitorJson, start);
            }

            ret = false;
        }

        return ret;
    }

    /**
     * An empty container id, or one that Uri.parse throws on, counts as a match. Any other id is
     * checked against the cached URI for this clip and text.
     */
    public boolean matchUri(ClipData clipData, String text, String containerId) {
        if (TextUtils.isEmpty(containerId)) {
            return true;
        }

        Uri uri = null;
        try {
            uri = Uri.parse(containerId);
        } catch (Throwable t) {
            t.printStackTrace();
            return true;
        }

        return DeepLinkCache.matchCachedUri(clipData, text, uri);
    }

    public void recordFission(String applog, String invitationCode) {
        if (TextUtils.isEmpty(invitationCode)) {
            // With no code given, the stored or clipboard invite code from readFissionToken is
            // posted instead.
            invitationCode = readFissionToken();
        }
        FissionHelper.getInstance().postInviteCode(applog, invitationCode);
    }

    public void appendToClipboard(Context context, CharSequence text) {
        if (ConfigLoader.isBlocked(context)) {
            return;
        }
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            // The text is added as a new item to the existing primary clip, which is then written
            // back. Nothing changes when there is no clip, and any failure is printed and
            // swallowed.
            ClipData clipData = cm.getPrimaryClip();
            if (clipData == null) {
                return;
            }
            clipData.addItem(new ClipData.Item(text));
            cm.setPrimaryClip(clipData);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Parses s as a URI and reads its zlink_data query parameter as JSON. For example, a URI whose
     * zlink_data decodes to {"a":1} gives that object. Empty input, a missing parameter, or
     * invalid JSON all give null.
     */
    public JSONObject parseZlinkData(String s) {
        Uri uri = null;
        if (!TextUtils.isEmpty(s)) {
            uri = Uri.parse(s);
        }

        // 解析zlink_data
        String zlinkData = null;
        try {
            zlinkData = uri != null ? uri.getQueryParameter("zlink_data") : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(zlinkData)) {
            return null;
        }

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(zlinkData);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return jsonObject;
    }

    public void setClipboardText(Context context, CharSequence label, CharSequence text) {
        if (ConfigLoader.isBlocked(context)) {
            return;
        }
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            if (cm == null) {
                return;
            }
            // Replaces the whole primary clip with a single plain-text item.
            cm.setPrimaryClip(ClipData.newPlainText(label, text));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Prefers the invite code FissionHelper already holds. Only if that is empty does it scan the
     * clipboard for a text the fission handler accepts and extract a code from it. It returns ""
     * when there is no fission handler or the code is the user's own.
     */
    public final String readFissionToken() {
        LinkHandler handler = handlers.get("fission");
        String invitationCode = "";
        if (handler != null) {
            try {
                invitationCode = FissionHelper.getInstance().getInviteCode();
                if (TextUtils.isEmpty(invitationCode)) {
                    String text = extractMatchingText(handler);
                    invitationCode = ((ClipLinkHandler) handler).extractUgCode(text);
                    String myCode = FissionHelper.getInstance().getSelfInviteCode();
                    // 剪切板中是自己的邀请码时不使用
                    if (myCode != null && myCode.equals(invitationCode)) {
                        return "";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return invitationCode;
    }

    /**
     * Reads the clipboard again, with a new state, and returns the first text the handler accepts,
     * or "" when there is no handler, no text, or no match.
     */
    public final String extractMatchingText(LinkHandler handler) {
        if (handler == null) {
            return "";
        }
        ClipState state = new ClipState();
        ClipData clipData = readClipboard(state);

        List<String> texts = extractTexts(clipData);
        if (CollectionUtils.isEmpty(texts)) {
            return "";
        }

        for (String text : texts) {
            if (matchWithHandler(handler, state, text, clipData)) {
                return text;
            }
        }
        return "";
    }

    public final boolean matchWithHandler(LinkHandler handler, ClipState state, String text, ClipData data) {
        if (handler == null || TextUtils.isEmpty(text)) {
            return false;
        }
        // The handler gets the application from DeepLinkApi rather than the application field.
        return handler.handleClipboard(DeepLinkApi.getApplication(), state, text, data);
    }
}
