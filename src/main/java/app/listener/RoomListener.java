/*
 * Callback pair that receives a SourceTagWrapper on enter and on exit.
 */
package app.listener;

import app.selnemex.SourceTagWrapper;

import org.jetbrains.annotations.NotNull;

public interface RoomListener {

	void onEnter(@NotNull SourceTagWrapper wrapper);
	void onExit(@NotNull SourceTagWrapper wrapper);

}
