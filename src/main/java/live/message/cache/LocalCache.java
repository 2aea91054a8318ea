/*
 * Gives access to the two DAOs that clear a room's cached playback info and messages.
 */
package live.message.cache;

import live.message.cache.dao.MessageDao;
import live.message.cache.dao.PlaybackInfoDao;

import org.jetbrains.annotations.NotNull;

public interface LocalCache {

    @NotNull
    PlaybackInfoDao getPlaybackInfoDao();

    @NotNull
    MessageDao getMessageDao();
}
