/*
 * Immutable pair of a ChatItem and a flag for whether it was sent locally, with equality and
 * hashing over both fields.
 */
package app.chat;

import edu.drariza.chat.ChatItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ChatItemWrapper {
	@NotNull
	public final ChatItem item;
	public final boolean isLocalSend;

	@Override
	public int hashCode() {
		ChatItem chatitem = this.item;
		// The hash is the item hash times 31 plus the flag; for example, an item hash of 5 with
		// isLocalSend true gives 156. A null item counts as 0.
		int hashcode = (chatitem != null ? chatitem.hashCode() : 0) * 31;
		int flag = this.isLocalSend ? 1 : 0;
		return hashcode + flag;
	}

	@Override
	public boolean equals(@Nullable Object o) {
		// Same reference returns true at once; otherwise both the item (compared null-tolerantly)
		// and the flag must match.
		if (this != o) {
			if (o instanceof ChatItemWrapper) {
				ChatItemWrapper chatitemwrapper = (ChatItemWrapper) o;
				if (Intrinsics.areEqual(item, chatitemwrapper.item) && isLocalSend == chatitemwrapper.isLocalSend) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@NotNull
	public final ChatItem getItem() {
		return item;
	}

	public final boolean isLocalSend() {
		return isLocalSend;
	}

	@Override
	@NotNull
	public String toString() {
		return "ChatItemWrapper(item=" + item + ", isLocalSend=" + isLocalSend + ")";
	}

	public ChatItemWrapper(@NotNull ChatItem item, boolean isLocalSend) {
		this.item = item;
		this.isLocalSend = isLocalSend;
	}
	
}
