/*
 * Holds deep links in three static lists, each created on first use, until they can be handled,
 * then drains them. Raw URIs are kept so that a later clipboard link carrying the same zlink and
 * click time can be recognised and removed from the clipboard. flushCallUris replays pending call
 * URIs into DeepLinkApi. processCachedLinks drains cached links and dispatches only those whose
 * host is on the configured host list. Each list stays null until its cache method first runs, so
 * every reader checks for null first.
 */
package app.clipboard;

import android.content.ClipData;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.CallBackForAppLink;
import com.bytedance.ug.sdk.deeplink.DeepLinkApi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import app.clipboard.util.CollectionUtils;
import app.clipboard.util.JsonUtils;
import app.deeplink.monitor.MonitorReporter;
import app.guard.ConfigLoader;
import app.report.LinkDispatcher;

public class DeepLinkCache {
    /**
     * Filled by cacheUri, consumed one matching entry at a time by matchCachedUri, and emptied by
     * clearCachedUris.
     */
    public static CopyOnWriteArrayList<Uri> cachedUris;
    /**
     * Drained from the head by processCachedLinks; clearCallbacks can null the callbacks of
     * entries still queued.
     */
    public static CopyOnWriteArrayList<PendingDeepLink> cachedLinks;
    /**
     * Replayed and then emptied by flushCallUris.
     */
    public static CopyOnWriteArrayList<PendingDeepLink> pendingCallUris;

    public static void cacheUri(Uri uri) {
        if (cachedUris == null) {
            cachedUris = new CopyOnWriteArrayList<Uri>();
        }
        // A null uri still creates the list but adds nothing.
        if (uri != null) {
            cachedUris.add(uri);
        }

    }

    public static void cacheCallUri(PendingDeepLink deepLink) {
        if (pendingCallUris == null) {
            pendingCallUris = new CopyOnWriteArrayList();
        }
        if (deepLink != null) {
            pendingCallUris.add(deepLink);
        }
    }

    public static void flushCallUris() {
        if (pendingCallUris == null) {
            return;
        }
        // Each entry goes to DeepLinkApi.setCallUri in insertion order before the whole list is
        // cleared.
        for (PendingDeepLink item : pendingCallUris) {
            DeepLinkApi.setCallUri(item.getUri(), item.isFromClipboard());
        }
        pendingCallUris.clear();
    }

    /**
     * Leaves the links queued. Those processed later have no callback, so they take the
     * settings_issue path in processCachedLinks instead of being dispatched.
     */
    public static void clearCallbacks() {
        if (cachedLinks != null && cachedLinks.size() > 0) {
            for (PendingDeepLink item : cachedLinks) {
                item.setCallback(null);
            }
        }
    }

    public static void clearCachedUris() {
        if (cachedUris != null) {
            cachedUris.clear();
        }
    }

    public static void processCachedLinks() {
        if (CollectionUtils.isEmpty(cachedLinks)) {
            return;
        }
        JSONObject jo = new JSONObject();
        int missingCallback = 0;
        long startTime = System.currentTimeMillis();
        List<String> hosts = ConfigLoader.getHosts(DeepLinkApi.getApplication());
        // Fall back to the host list supplied by the app when settings have none
        if (CollectionUtils.isEmpty(hosts) && DeepLinkDependAccessor.getAppLinkCallback() != null) {
            hosts = DeepLinkDependAccessor.getAppLinkCallback().getHostList();
        }
        if (hosts != null && hosts.size() > 0) {
            // Always reads and then removes the head, so the loop ends once every entry is gone.
            // An entry whose host is null or matches no listed host (compared ignoring case) is
            // dropped without any dispatch.
            while (cachedLinks.size() > 0) {
                PendingDeepLink pendingDeepLink = cachedLinks.get(0);
                Uri uri = pendingDeepLink.getUri();
                if (uri == null) {
                    cachedLinks.remove(0);
                } else {
                    String host = uri.getHost();
                    CallBackForAppLink callback = pendingDeepLink.getCallback();
                    for (String item : hosts) {
                        if (host == null) {
                            break;
                        }
                        if (host.equalsIgnoreCase(item)) {
                            // Without a callback the link still reaches DeepLinkApi, tagged
                            // settings_issue=1, and is counted for the background upload report.
                            if (callback == null) {
                                missingCallback++;
                                JSONObject tmp = new JSONObject();
                                JsonUtils.put(tmp, "settings_issue", "1");
                                DeepLinkApi.setCallUriForAppLink(uri, pendingDeepLink.isFromClipboard(), tmp);
                            } else {
                                dispatchCachedUri(uri, pendingDeepLink, callback, startTime);
                            }
                            break;
                        }
                    }

                    cachedLinks.remove(0);
                }
            }
            if (missingCallback > 0) {
                JSONObject json = new JSONObject();
                JsonUtils.put(json, "count", missingCallback);
                MonitorReporter.reportBackgroundUpload(json);
            }
        } else {
            // With no hosts the queue is left untouched, so a later call can still process it once
            // hosts are available.
            JsonUtils.put(jo, "error_msg", "the host list is empty when process cached uri");
            MonitorReporter.reportParseZlinkEvent(0, jo, startTime);
        }
    }

    public static void cacheLink(PendingDeepLink pendingDeepLink) {
        if (cachedLinks == null) {
            cachedLinks = new CopyOnWriteArrayList<PendingDeepLink>();
        }
        if (pendingDeepLink != null) {
            cachedLinks.add(pendingDeepLink);
        }
    }

    /**
     * Returns true only when some cached URI carries the same zlink and zlink_click_time, ignoring
     * case, as the clipboard URI. The first such cached URI is removed and the matching text is
     * cleared from the clipboard. For example, clipboard ?zlink=abc&zlink_click_time=100 matches a
     * cached URI whose scheme parameter parses to ...?zlink=ABC&zlink_click_time=100.
     */
    public static boolean matchCachedUri(ClipData clipData, String text, Uri uri) {
        if (cachedUris != null && cachedUris.size() > 0 && uri != null && !TextUtils.isEmpty(text)) {
            try {
                String clickTime = null;
                String clipboardZlink = uri.getQueryParameter("zlink");
                String clipboardClickTime = uri.getQueryParameter("zlink_click_time");
                if (!TextUtils.isEmpty(clipboardClickTime) && !TextUtils.isEmpty(clipboardZlink)) {
                    for (int i = 0; i < cachedUris.size(); ++i) {
                        Uri cachedUri = cachedUris.get(i);
                        String zlink = null;
                        // The zlink parameters may be nested inside the "scheme" parameter
                        String scheme = cachedUri.getQueryParameter("scheme");
                        if (!TextUtils.isEmpty(scheme)) {
                            Uri schemeUri = Uri.parse(scheme);
                            zlink = schemeUri.getQueryParameter("zlink");
                            clickTime = schemeUri.getQueryParameter("zlink_click_time");
                        }

                        // Falls back to the cached URI's own parameters when the nested scheme is
                        // absent or lacks either value. Both values are reassigned together, so
                        // nothing carries over from an earlier iteration.
                        if (TextUtils.isEmpty(zlink) || TextUtils.isEmpty(clickTime)) {
                            zlink = cachedUri.getQueryParameter("zlink");
                            clickTime = cachedUri.getQueryParameter("zlink_click_time");
                        }

                        if (clipboardClickTime.equalsIgnoreCase(clickTime) && clipboardZlink.equalsIgnoreCase(zlink)) {
                            cachedUris.remove(i);
                            ClipboardChecker.getInstance().removeMatchingText(text, clipData);
                            return true;
                        }
                    }
                }
            } catch (Throwable ignored) {

            }

            // Any exception while reading parameters ends the search with false; getQueryParameter
            // throws on non-hierarchical URIs, for example.
            return false;
        } else {
            return false;
        }
    }

    /**
     * Records the URI as the call URI first, then routes it. A non-empty scheme query parameter is
     * reported as parse event 1 and handed to the callback on the main thread. Otherwise
     * DeepLinkApi.doRequestForSchema resolves it, given the start time.
     */
    public static void dispatchCachedUri(Uri uri, PendingDeepLink pendingDeepLink, CallBackForAppLink callback,
                                         long start) {
        if (uri == null) {
            return;
        }
        DeepLinkApi.setCallUri(uri, pendingDeepLink.isFromClipboard());
        String scheme = null;

        try {
            // A failure here just leaves scheme null, so the request path is taken.
            scheme = uri.getQueryParameter("scheme");
        } catch (Throwable ignored) {

        }

        if (!TextUtils.isEmpty(scheme)) {
            JSONObject jo = new JSONObject();
            MonitorReporter.reportParseZlinkEvent(1, jo, start);
            LinkDispatcher.dispatchSchema(callback, scheme);
        } else {
            DeepLinkApi.doRequestForSchema(uri, callback, start);
        }
    }
}
