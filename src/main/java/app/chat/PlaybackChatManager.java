/*
 * Chat manager for playback that reports the playback interactive scene and passes its three
 * injected constructor arguments unchanged to ImManagerBase. It is scoped to ClassroomScope.
 */
package app.chat;

import com.edu.classroom.base.di.ClassroomScope;

import edu.drariza.common.InteractiveScene;

import javax.inject.Inject;

import app.chat.lifecycle.ChatLifecycle;
import app.room.manager.RoomRepository;

import org.jetbrains.annotations.NotNull;

@ClassroomScope
public final class PlaybackChatManager extends ImManagerBase {

	@Override
	@NotNull
	public InteractiveScene getScene() {
		return InteractiveScene.InteractiveScenePlayback;
	}

	@Inject
	public PlaybackChatManager(@NotNull RoomRepository roomManager, @NotNull String roomId, @NotNull ChatLifecycle historyManager) {
		super(roomManager, roomId, historyManager);
	}

}
