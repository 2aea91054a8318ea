/*
 * Creates, deletes, lists and compares Android notification channels through one ChannelOperations
 * instance, chosen once in the static initializer by API level. Below API 26,
 * LegacyChannelOperations deletes nothing, lists an empty array, only starts a sound download when
 * asked to create, and judges change by NotificationStatus alone. From API 26,
 * OreoChannelOperations builds real channels from ChannelInfo and sets their sound before creating
 * them. It also reports a change when the system channels differ from a JSON list read through
 * LocalFrequencySettings. The system channel list is cached in that shared instance, so
 * getChannelsJson and isChannelChanged read the same list.
 */
package app.push.notify;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.push.settings.LocalFrequencySettings;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.base.core.system.notification.NotificationStatus;
import app.sdk.compat.notification.ChannelExtras;
import push.core.ComponentHub;
import push.core.PushConfig;
import app.sdk.push.config.ConfigLoader;
import app.sdk.push.model.ChannelInfo;
import k.i.push.util.SoundResolver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationChannels {

    /**
     * Assigned only by the static block below; getChannels() returns this same instance.
     */
    public static ChannelOperations channels;

    static {
        // Notification channels exist only from API 26 (O), and NotificationChannel cannot be used
        // below that, so older devices get the legacy variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channels = new OreoChannelOperations();
        } else {
            channels = new LegacyChannelOperations();
        }
    }

    public static ChannelOperations getChannels() {
        return channels;
    }

    public static class LegacyChannelOperations implements ChannelOperations {
        public NotificationManager notificationManager = null;

        /**
         * Looked up on first use and kept; if the system returns null, the field stays null and
         * the lookup is retried on the next call.
         */
        public NotificationManager getNotificationManager(Context context) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            return notificationManager;
        }

        @Override
        public void deleteChannel(Context context, ChannelInfo channelInfo) {
        }

        /**
         * There is no channel to build below API 26, so only the sound download is started, with a
         * null callback because nothing waits on it.
         */
        @Override
        public void createChannel(Context context, ChannelInfo channelInfo) {
            PushConfig config = ComponentHub.getInstance().getConfig();
            SoundResolver.downloadSound(context, config == null ? null : config.soundDownloader, channelInfo.getSound(), channelInfo.getId(), null);
        }

        @Override
        public JSONArray getChannelsJson(Context context) {
            return new JSONArray();
        }

        /**
         * Changed when the NotificationStatus value differs from the given one; for example,
         * status 1 against pushChannel 0 returns true.
         */
        @Override
        public boolean isChannelChanged(Context context, int pushChannel) {
            return NotificationStatus.getStatus(context) != pushChannel;
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static class OreoChannelOperations extends LegacyChannelOperations {
        /**
         * Filled by the first getSystemChannels call and reused after that; it is fetched again
         * only while null or empty.
         */
        public List<NotificationChannel> channelCache;

        @Override
        public void deleteChannel(Context context, ChannelInfo channelInfo) {
            if (channelInfo == null) {
                return;
            }
            NotificationManager notificationManager = getNotificationManager(context);
            if (notificationManager == null) {
                return;
            }
            if (TextUtils.isEmpty(channelInfo.getId())) {
                return;
            }
            // Deletion happens only when the system already knows the id, so an unknown id causes
            // no delete call.
            if (notificationManager.getNotificationChannel(channelInfo.getId()) == null) {
                return;
            }
            notificationManager.deleteNotificationChannel(channelInfo.getId());
        }

        @Override
        public void createChannel(Context context, ChannelInfo channelInfo) {
            if (channelInfo == null) {
                return;
            }
            NotificationManager notificationManager = getNotificationManager(context);
            if (notificationManager == null) {
                return;
            }

            if (TextUtils.isEmpty(channelInfo.getId()) || TextUtils.isEmpty(channelInfo.getName())) {
                return;
            }

            // An existing channel is left as it is, so a changed ChannelInfo never updates a
            // channel already on the device.
            if (notificationManager.getNotificationChannel(channelInfo.getId()) != null) {
                return;
            }

            NotificationChannel channel;
            int importance = channelInfo.getImportance();
            // Importance outside 0..5 falls back to 3; for example, both 7 and -1 become 3.
            if (importance < 0 || importance > 5) {
                importance = 3;
            }
            channel = new NotificationChannel(channelInfo.getId(), channelInfo.getName(), importance);
            channel.setShowBadge(channelInfo.canShowBadge());
            channel.setDescription(channelInfo.getDescription());
            channel.enableVibration(channelInfo.shouldVibrate());
            channel.setBypassDnd(channelInfo.canBypassDnd());
            channel.enableLights(channelInfo.shouldShowLights());
            channel.setLockscreenVisibility(channelInfo.getLockscreenVisibility());
            // Extras with null values are skipped; each of the others goes through
            // ChannelExtras.set while the channel object is still unregistered.
            Iterator<String> iterator = channelInfo.getExtras().keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = channelInfo.getExtras().opt(key);
                if (value == null) {
                    continue;
                }
                ChannelExtras.set(channel, key, value);
            }

            // A true result means the channel has already been created, or will be from the
            // download callback, so creating it here would be premature or duplicate; on false the
            // channel is created with the default sound.
            if (setChannelSound(context, notificationManager, channel, channelInfo.getSound())) return;
            createChannelSafely(notificationManager, channel);
        }

        // Returns true when the sound is handled here and the channel gets created by this call or its callback.
        public boolean setChannelSound(final Context context, final NotificationManager notificationManager, final NotificationChannel channel, final String channelSound) {
            PushConfig config = ComponentHub.getInstance().getConfig();
            // When downloadSound returns true, creation waits for the callback: onSuccess sets the
            // resolved sound first, and onFailed still creates the channel without a custom sound,
            // so the channel is made in both cases.
            if (SoundResolver.downloadSound(context, config == null ? null : config.soundDownloader, channelSound, channel.getId(), new DeepLinkDispatcher() {
                @Override
                public void onSuccess(String key) {
                    channel.setSound(SoundResolver.getSoundUri(context, key), Notification.AUDIO_ATTRIBUTES_DEFAULT);
                    createChannelSafely(notificationManager, channel);
                }

                @Override
                public void onFailed() {
                    createChannelSafely(notificationManager, channel);
                }
            })) {
                return true;
            }

            // Without a pending download, a bundled sound is searched for among
            // config.soundResIds; -1 means there is no match, and the method returns false.
            if (config != null) {
                int[] soundIds = config.soundResIds;
                int soundId = SoundResolver.findSoundResId(channel.getId(), soundIds, channelSound);

                if (soundId != -1) {
                    Uri uri = SoundResolver.getResourceUri(context, soundId);
                    channel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                    createChannelSafely(notificationManager, channel);
                    return true;
                }
            }
            return false;
        }

        /**
         * Any Throwable from the system call is swallowed, so a failed creation leaves no channel
         * and gives no error to the caller.
         */
        public void createChannelSafely(NotificationManager notificationManager, NotificationChannel channel) {
            try {
                notificationManager.createNotificationChannel(channel);
            } catch (Throwable ignored) {

            }
        }

        @Override
        public JSONArray getChannelsJson(Context context) {
            return channelsToJson(getSystemChannels(context));
        }

        @Override
        public boolean isChannelChanged(Context context, int pushChannel) {
            // The cheap status comparison runs first; the channel list is read and compared only
            // when that comparison finds no change.
            if (super.isChannelChanged(context, pushChannel)) {
                return true;
            }
            return hasChannelChanged(context);
        }

        /**
         * An empty stored string counts as a change only when the system has at least one channel;
         * a stored string that fails to parse counts as no change.
         */
        public final boolean hasChannelChanged(Context context) {
            boolean equal;
            try {
                List<NotificationChannel> systemChannels = getSystemChannels(context);
                String lastChannelsStr = ConfigLoader.load(context, LocalFrequencySettings.class).q();
                if (TextUtils.isEmpty(lastChannelsStr)) {
                    return systemChannels != null && !systemChannels.isEmpty();
                }
                JSONArray lastChannelsJson = new JSONArray(lastChannelsStr);
                Map<String, ChannelInfo> channels = parseChannels(lastChannelsJson);
                equal = isSameChannels(systemChannels, channels);
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
            return !equal;
        }

        /**
         * On any Throwable an empty list is cached, and because it is empty, the next call queries
         * the system again.
         */
        public final List<NotificationChannel> getSystemChannels(Context context) {
            if (channelCache == null || channelCache.isEmpty()) {
                try {
                    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                    channelCache = notificationManager.getNotificationChannels();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    channelCache = Collections.emptyList();
                }
            }
            return channelCache;
        }

        /**
         * Null input gives an empty array; a channel whose conversion throws JSONException is
         * skipped, so the array can be shorter than the list.
         */
        public static JSONArray channelsToJson(List<NotificationChannel> channels) {
            JSONArray jsonArray = new JSONArray();
            if (channels == null) {
                return jsonArray;
            }
            for (NotificationChannel channel : channels) {
                try {
                    jsonArray.put(new ChannelInfo(channel).toJson());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return jsonArray;
        }

        /**
         * Each object is keyed by its "id". With duplicate ids the last entry wins, so two entries
         * with id "a" give a map of size 1, which then fails the size check in isSameChannels.
         */
        public static Map<String, ChannelInfo> parseChannels(JSONArray lastChannelsJson) {
            if (lastChannelsJson == null || lastChannelsJson.length() == 0) {
                return Collections.emptyMap();
            }
            Map<String, ChannelInfo> lastChannels = new HashMap<>(lastChannelsJson.length());
            for (int i = 0; i < lastChannelsJson.length(); i++) {
                JSONObject json = lastChannelsJson.optJSONObject(i);
                lastChannels.put(json.optString("id"), new ChannelInfo(json));
            }
            return lastChannels;
        }

        /**
         * Equal only when the sizes match and every system id is found with the same importance,
         * lockscreen visibility, DND bypass, lights and vibration; name, description, sound and
         * badge are not compared. Example: two channels on each side, one at importance 3 against
         * 4, returns false.
         */
        public static boolean isSameChannels(List<NotificationChannel> systemChannels, Map<String, ChannelInfo> lastChannels) {
            if (systemChannels.size() != lastChannels.size()) {
                return false;
            }
            for (NotificationChannel systemChannel : systemChannels) {
                ChannelInfo channel = lastChannels.get(systemChannel.getId());
                if (channel == null) {
                    return false;
                }
                if (channel.getImportance() != systemChannel.getImportance()) {
                    return false;
                }
                if (channel.getLockscreenVisibility() != systemChannel.getLockscreenVisibility()) {
                    return false;
                }
                if (channel.canBypassDnd() != systemChannel.canBypassDnd()) {
                    return false;
                }
                if (channel.shouldShowLights() != systemChannel.shouldShowLights()) {
                    return false;
                }
                if (channel.shouldVibrate() != systemChannel.shouldVibrate()) {
                    return false;
                }
            }
            return true;
        }
    }

    public interface ChannelOperations {
        void deleteChannel(Context context, ChannelInfo channelInfo);

        void createChannel(Context context, ChannelInfo channelInfo);

        JSONArray getChannelsJson(Context context);

        boolean isChannelChanged(Context context, int pushChannel);
    }
}
