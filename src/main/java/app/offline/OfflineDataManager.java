/*
 * Fetches the remote offline config, decides whether offline web data is enabled, and keeps four
 * persisted maps in step with it: channel to version, plus asset, ajax and HTML patterns mapped to
 * "channel;file" values. downloadOffline fetches the JSON and posts syncOffline to the
 * OfflineWorker thread, which parses it, reports and stores the status, then compares each valid
 * channel against the stored versions. Channels that are new, changed or not yet finished get
 * their patterns rebuilt and a download enqueued on the same worker, and all maps are saved to
 * preferences after each successful download. Stored channels missing from the config lose their
 * patterns and cached directory.
 */
package app.offline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import pay.AppConfig;
import pay.EventTracker;
import pay.net.HttpClient;
import pay.net.JsonCallback;
import app.storage3.AppInfo;
import app.storage3.PrefsStore;
import app.storage3.UrlConfig2;

public class OfflineDataManager {
    static {
        Executors.newSingleThreadExecutor();
    }

    /**
     * The file name depends on the channel, e.g. channel "pay" gives GaltaNor_pay.json and an
     * empty channel gives GaltaNor.json; a non-empty customUrl replaces the built URL entirely.
     * Failures and exceptions are ignored, so nothing is synced on error.
     */
    @SuppressLint("CJURLDetector")
    public static void downloadOffline(final String channel, final Context context, String customUrl) {
        if (context == null) return;
        try {
            String defaultUrl = "https://offline-config.example/obj/dump-v2-public/";
            String fileName = TextUtils.isEmpty(channel) ? "GaltaNor.json" : "GaltaNor_" + channel + ".json";
            String url = defaultUrl + fileName;
            if (!TextUtils.isEmpty(customUrl)) {
                url = customUrl;
            }
            JsonCallback callback = new JsonCallback() {
                @Override
                public void onSuccess(final JSONObject object) {
                    // syncOffline runs on the worker thread rather than the HTTP callback thread,
                    // so it is ordered with the downloads it enqueues on that same queue.
                    OfflineWorker.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            syncOffline(object, context);
                        }
                    });
                }

                @Override
                public void onFailure(JSONObject data) {
                }
            };
            HttpClient.get(url, null, callback);
        } catch (Exception e) {
        }
    }

    /**
     * An empty customUrl makes downloadOffline use the channel-based default URL.
     */
    public static void downloadDefault(String channel, Context context) {
        downloadOffline(channel, context, "");
    }

    /**
     * A channel counts as finished when its cache directory holds a file named "finished"; an
     * empty path is never finished.
     */
    public static boolean isFinished(String channelFile) {
        if (TextUtils.isEmpty(channelFile)) return false;
        File flagFile = new File(channelFile, "finished");
        return flagFile.exists();
    }

    /**
     * Adds one entry per host and pattern, keyed by host plus path, with value "channel;file" so
     * parseChannel can recover the owning channel. For example, hosts "a.com" and "b.com" with two
     * ajax paths add four ajax entries. Existing keys are overwritten, so the last channel to
     * claim a host and path wins.
     */
    public static void fillMaps(Map<String, String> assetMaps, Map<String, String> ajaxMaps,
                                Map<String, String> htmlMaps, OfflineChannel channel) {
        if (channel == null) return;

        Map<String, String> tmpAssetMaps = assetMaps;
        Map<String, String> tmpAjaxMaps = ajaxMaps;
        Map<String, String> tmpHtmlMaps = htmlMaps;
        for (int i = 0; i < channel.hosts.size(); i++) {
            if (!TextUtils.isEmpty(channel.assetPath)) {
                if (tmpAssetMaps == null) {
                    tmpAssetMaps = new HashMap<>();
                }
                // Asset and ajax entries always point at the channel's single htmlFile.
                tmpAssetMaps.put(channel.hosts.get(i) + channel.assetPath, channel.channel + ";" + channel.htmlFile);
            }
            if (channel.ajaxPaths != null && channel.ajaxPaths.size() > 0) {
                if (tmpAjaxMaps == null) {
                    tmpAjaxMaps = new HashMap<>();
                }
                for (int j=0; j<channel.ajaxPaths.size(); j++) {
                    tmpAjaxMaps.put(channel.hosts.get(i) + channel.ajaxPaths.get(j), channel.channel + ";" + channel.htmlFile);
                }
            }
            // html文件
            if (channel.htmlFiles != null && channel.htmlFiles.size() > 0) {
                if (tmpHtmlMaps == null) {
                    tmpHtmlMaps = new HashMap<>();
                }
                for (int j=0; j<channel.htmlFiles.size(); j++) {
                    tmpHtmlMaps.put(channel.hosts.get(i) + channel.htmlFiles.get(j).path, channel.channel + ";" + channel.htmlFiles.get(j).file);
                }
            } else if (!TextUtils.isEmpty(channel.htmlPath)) {
                if (tmpHtmlMaps == null) {
                    tmpHtmlMaps = new HashMap<>();
                }
                tmpHtmlMaps.put(channel.hosts.get(i) + channel.htmlPath, channel.channel + ";" + channel.htmlFile);
            }
        }
    }

    /**
     * The status is reported and saved before any early return, so a disabled config still records
     * status 0.
     */
    public static void syncOffline(JSONObject object, final Context context) {
        if (context == null) return;
        if (object == null) return;

        final OfflineConfig config = OfflineConfigParser.parse(object);

        int status = resolveStatus(config);

        //上报拉取离线配置状态
        reportStatus(context, status);

        // save status to sp
        PrefsStore.saveInt("cj_pay_web_offline_data_status", status);
        // Stored maps and cached files stay as they were when offline mode is off.
        if (status != 1) return; // 未开启则不继续
        if (config.channels == null || config.channels.size() <= 0) return;

        // offline channel versions
        final Map<String, String> channelMaps = PrefsStore.loadMap("cj_pay_web_offline_channel_data");
        // 路由信息
        // 静态资源
        final Map<String, String> assetMaps = PrefsStore.loadMap("cj_pay_web_offline_static_resource_match_pattern");
        // ajax接口
        final Map<String, String> ajaxMaps = PrefsStore.loadMap("cj_pay_web_offline_ajax_match_pattern");
        // html入口文件
        final Map<String, String> htmlMaps = PrefsStore.loadMap("cj_pay_web_offline_html_resource_match_pattern");

        // With no stored channel versions, everything is built in fresh local maps, and each
        // successful download saves all four, replacing the stored pattern maps. When syncOffline
        // runs on the worker thread, enqueued downloads start only after this loop ends, so the
        // maps saved on success already hold every valid channel.
        if (channelMaps == null || channelMaps.size() <= 0) {
            final Map<String, String> localChannelMap = new HashMap<>(); // 当前有效配置里渠道版本信息
            final Map<String, String> localAssetMap = new HashMap<>();  // 资源匹配信息
            final Map<String, String> localAjaxMap = new HashMap<>();
            final Map<String, String> localHtmlMap = new HashMap<>();
            for (int i=0; i<config.channels.size(); i++) {
                OfflineChannel offlineChannel = config.channels.get(i);
                if (!isValidChannel(offlineChannel)) {
                    continue;
                }
                localChannelMap.put(offlineChannel.channel, offlineChannel.version);
                fillMaps(localAssetMap, localAjaxMap, localHtmlMap, offlineChannel);
                if (context != null) {
                    OfflineWorker.getInstance().enqueue(offlineChannel.channel, offlineChannel.url, offlineChannel.version, new ResourceCacheManager.ResultCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (success) {
                                saveAll(localChannelMap, localAssetMap, localAjaxMap, localHtmlMap, context);
                            }
                        }
                    });
                }
            }
        } else {
            // Valid channels are collected so the later loop can drop stored channels the config
            // no longer lists or that now fail validation.
            Set<String> confChannels = new HashSet<String>(); // 当前有效配置里的渠道
            for (int i=0; i<config.channels.size(); i++) {
                // A failure in one channel is swallowed so the rest of the config is still
                // processed.
                try {
                    OfflineChannel offlineChannel = config.channels.get(i);
                    if (!isValidChannel(offlineChannel)) {
                        continue;
                    }
                    confChannels.add(offlineChannel.channel);
                    if (channelMaps.containsKey(offlineChannel.channel)) {
                        String version = channelMaps.get(offlineChannel.channel);
                        // Same version: the channel is only re-downloaded when its finished flag
                        // is missing, e.g. after an interrupted download; otherwise its stored
                        // patterns are kept as they are.
                        if (version.equals(offlineChannel.version)) {
                            if (!(context != null && isFinished(getCacheRoot() + offlineChannel.channel))) {
                                // 先删除之前资源映射关系信息
                                removeChannelEntries(assetMaps, ajaxMaps, htmlMaps, offlineChannel);
                                fillMaps(assetMaps, ajaxMaps, htmlMaps, offlineChannel);
                                if (context != null) {
                                    OfflineWorker.getInstance().enqueue(offlineChannel.channel, offlineChannel.url, offlineChannel.version, new ResourceCacheManager.ResultCallback() {
                                        @Override
                                        public void onResult(boolean success) {
                                            if (success) {
                                                saveAll(channelMaps, assetMaps, ajaxMaps, htmlMaps, context);
                                            }
                                        }
                                    });
                                }
                            }
                        } else {
                            // A changed version is recorded first and the channel's patterns are
                            // replaced before the new package is downloaded.
                            channelMaps.put(offlineChannel.channel, offlineChannel.version);
                            removeChannelEntries(assetMaps, ajaxMaps, htmlMaps, offlineChannel);
                            fillMaps(assetMaps, ajaxMaps, htmlMaps, offlineChannel);
                            if (context != null) {
                                OfflineWorker.getInstance().enqueue(offlineChannel.channel, offlineChannel.url, offlineChannel.version, new ResourceCacheManager.ResultCallback() {
                                    @Override
                                    public void onResult(boolean success) {
                                        if (success) {
                                            saveAll(channelMaps, assetMaps, ajaxMaps, htmlMaps, context);
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        // A channel not stored before is handled the same way as a changed
                        // version.
                        channelMaps.put(offlineChannel.channel, offlineChannel.version);
                        // 先删除之前资源映射关系信息
                        removeChannelEntries(assetMaps, ajaxMaps, htmlMaps, offlineChannel);
                        fillMaps(assetMaps, ajaxMaps, htmlMaps, offlineChannel);
                        if (context != null) {
                            OfflineWorker.getInstance().enqueue(offlineChannel.channel, offlineChannel.url, offlineChannel.version, new ResourceCacheManager.ResultCallback() {
                                @Override
                                public void onResult(boolean success) {
                                    if (success) {
                                        saveAll(channelMaps, assetMaps, ajaxMaps, htmlMaps, context);
                                    }
                                }
                            });
                        }
                    }
                } catch (Throwable e) {
                }
            }

            // 渠道无效需要删除
            for (String channelKey : new HashSet<String>(channelMaps.keySet())) {
                // Iterates a copy of the keys because removeByKey removes from channelMaps during
                // the loop; the maps are saved after each removal.
                if (!confChannels.contains(channelKey)) {
                    removeByKey(channelMaps, assetMaps, ajaxMaps, htmlMaps, channelKey);
                    saveAll(channelMaps, assetMaps, ajaxMaps, htmlMaps, context);
                }
            }
        }
    }

    /**
     * A channel needs a name that stays inside the cache root, a url, a version, at least one host
     * and at least one of asset path, ajax paths, html path or html files; lacking any of these
     * makes it invalid.
     */
    public static boolean isValidChannel(OfflineChannel offlineChannel) {
        if (offlineChannel == null) return false;
        if (TextUtils.isEmpty(offlineChannel.channel)) return false;
        if (!isInCacheRoot(offlineChannel.channel)) return false;
        if (TextUtils.isEmpty(offlineChannel.url)) return false;
        if (TextUtils.isEmpty(offlineChannel.version)) return false;
        if (offlineChannel.hosts == null || offlineChannel.hosts.size() == 0) return false;
        if (TextUtils.isEmpty(offlineChannel.assetPath)
                && (offlineChannel.ajaxPaths == null || offlineChannel.ajaxPaths.size() == 0)
                && TextUtils.isEmpty(offlineChannel.htmlPath)
                && (offlineChannel.htmlFiles == null || offlineChannel.htmlFiles.size() == 0)) return false;
        return true;
    }

    /**
     * Returns the text before the first ";" of a stored value, e.g. "pay;index.html" gives "pay";
     * a value without ";" is returned whole, and empty input gives "".
     */
    public static String parseChannel(String channel) {
        if (TextUtils.isEmpty(channel)) return "";
        String[] values = channel.split(";");
        if (values != null && values.length > 0) {
            return values[0];
        }
        return "";
    }

    /**
     * Removes every entry whose value names this channel, matched through parseChannel, using the
     * iterator so removal during iteration does not break the loop.
     */
    public static void removeEntries(Map<String, String> map, OfflineChannel offlineChannel) {
        if (offlineChannel == null) return;
        if (map == null || map == null || map.size() <= 0) return;
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (parseChannel(entry.getValue()).equals(offlineChannel.channel)) {
                iterator.remove();
            }
        }
    }

    /**
     * Each map goes under its own key. A null map is skipped and keeps its previously stored
     * value; an empty map clears the stored value.
     */
    public static void saveAll(Map<String,String> channelMaps, Map<String,String> assetMaps,
                               Map<String,String> ajaxMaps, Map<String, String> htmlMaps, Context context) {
        if (context == null) return;
        saveMapToPrefs("cj_pay_web_offline_channel_data", channelMaps, context);
        saveMapToPrefs("cj_pay_web_offline_static_resource_match_pattern", assetMaps, context);
        saveMapToPrefs("cj_pay_web_offline_ajax_match_pattern", ajaxMaps, context);
        saveMapToPrefs("cj_pay_web_offline_html_resource_match_pattern", htmlMaps, context);
    }

    /**
     * The key is removed before writing because PrefsStore.saveMap ignores empty maps; removing
     * first is what lets an empty map clear the stored value.
     */
    public static void saveMapToPrefs(String key, Map<String, String> map, Context context) {
        if (TextUtils.isEmpty(key)) return;
        if (context == null) return;
        if (map == null) return;
        PrefsStore.remove(key);
        if (map.size() <= 0) return;
        PrefsStore.saveMap(key, map);
    }

    /**
     * Tracks the offline switch as action "open" for status 1 and "close" otherwise, on top of the
     * common parameters from UrlConfig2.buildParams.
     */
    public static void reportStatus(Context context, int status) {
        JSONObject params = UrlConfig2.buildParams("", "");
        try {
            params.put("action", status == 1 ? "open" : "close");
        } catch (Exception e) {
        }

        EventTracker.getInstance().track("wallet_offline_web", params);
    }

    /**
     * Returns 1 only when the config's status is 1 and the current SDK version is not listed, so
     * the list acts as a block list. For example, status 1 with versions ["3.1"] and SDK "3.1"
     * gives 0; an empty list never blocks.
     */
    public static int resolveStatus(OfflineConfig config) {
        if (config == null) return 0;

        if (config.status != 1) {
            return 0;
        }
        if (config.sdkVersions != null && config.sdkVersions.size() != 0
                && config.sdkVersions.contains(AppInfo.getSdkVersion())) {
            return 0;
        }
        return 1;
    }

    /**
     * Drops a channel completely: its stored version, every pattern entry naming it, and its cache
     * directory, which is deleted only when the name resolves inside the cache root. Any error is
     * swallowed.
     */
    public static void removeByKey(Map<String, String> channelMap, Map<String, String> assetMaps,
                                   Map<String,String> ajaxMaps, Map<String, String> htmlMaps, String channelKey) {
        try {
            if (channelMap != null) channelMap.remove(channelKey);
            removeKeyEntries(assetMaps, channelKey);
            removeKeyEntries(ajaxMaps, channelKey);
            removeKeyEntries(htmlMaps, channelKey);
            if (isInCacheRoot(channelKey)) {
                AppInfo.deleteFiles(getCacheRoot() + channelKey);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Same matching as removeEntries but by channel name instead of a channel object; an empty
     * name removes nothing.
     */
    public static void removeKeyEntries(Map<String, String> map, String channelKey) {
        try {
            if (TextUtils.isEmpty(channelKey)) return;
            if (map == null || map == null || map.size() <= 0) return;
            Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (parseChannel(entry.getValue()).equals(channelKey)) {
                    iterator.remove();
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Clears a channel's entries from all three pattern maps before fillMaps adds the current
     * ones, so paths dropped from the config do not linger.
     */
    public static void removeChannelEntries(Map<String, String> assetMap, Map<String, String> ajaxMap,
                                     Map<String, String> htmlMap, OfflineChannel offlineChannel) {
        removeEntries(assetMap, offlineChannel);
        removeEntries(ajaxMap, offlineChannel);
        removeEntries(htmlMap, offlineChannel);
    }

    /**
     * The result always ends with "/", so callers append the channel name directly. For example,
     * cache dir "/c" gives "/c/galtanorWebData/". A null AppConfig.context throws here and falls back
     * to a fixed path.
     */
    public static String getCacheRoot() {
        String cacheRoot;
        try {
            cacheRoot = AppConfig.context.getCacheDir().getPath() + "/" + "galtanorWebData" + "/";
        } catch (Exception e) {
            cacheRoot = "/" + "Android" + "/" + "data" + "/" + "galtanorWebData" + "/";
        }
        return cacheRoot;
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing. The added separator makes the
     * root itself and siblings like "galtanorWebDataX" fail. For example, "a" passes, while "." and
     * "../a" fail.
     */
    private static boolean isInCacheRoot(String channel) {
        if (TextUtils.isEmpty(channel)) return false;
        try {
            String rootPath = new File(getCacheRoot()).getCanonicalPath();
            String targetPath = new File(getCacheRoot() + channel).getCanonicalPath();
            return targetPath.startsWith(rootPath + File.separator);
        } catch (IOException e) {
            // An I/O error resolving either path counts as outside the root.
            return false;
        }
    }
}
