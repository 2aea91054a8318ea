package app.chat;

import edu.drariza.chat.ChatItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.chat.core.ChatItemPredicate;
import kotlin.collections.CollectionsKt;

/**
 * msgIds holds the msg_id of every item added since the last clear(). Only clear() empties it.
 */
public final class ChatItemStore {
	public final HashSet<String> msgIds;
	public List<ChatItem> items;

	public final int size() {
		return items.size();
	}

	/**
	 * Mask bit 2 replaces the index with null, so the item is appended.
	 */
	public static boolean addItem$default(ChatItemStore chatitemstore, ChatItem chatitem, Integer i, int j, Object obj) {
		if ((j & 2) != 0) {
			i = null;
		}
		return chatitemstore.addItem(chatitem, i);
	}

	// Items are deduplicated by msg_id; a null index appends, otherwise the item is inserted at that index.
	public final boolean addItem(ChatItem chatItem, Integer i) {
		boolean isadded;
		String id = chatItem.msg_id;
		// An item with a null msg_id is never stored and returns false.
		if (id != null) {
			// A msg_id already in the set returns false, and the list is left unchanged.
			isadded = msgIds.add(id);

			if (isadded) {
				if (i == null) items.add(chatItem);
				else items.add(i.intValue(), chatItem);
			}
		} else isadded = false;

		return isadded;
	}

	public static List addItems$default(ChatItemStore chatitemstore, List list, Integer i, int j, Object o) {
		if ((j & 2) != 0) {
			i = null;
		}
		return chatitemstore.addItems(list, i);
	}

	// Returns the items that were actually added; with a start index, each item goes to start + the number of items added before it.
	@NotNull
	public final List<ChatItem> addItems(@NotNull List<ChatItem> list, @Nullable Integer i) {
		List<ChatItem> arraylist = new ArrayList<>();
		Collection<ChatItem> arraylist1 = new ArrayList<>();

		Iterator<ChatItem> iterator = list.iterator();
		int position = 0;
		while (iterator.hasNext()) {
			ChatItem chatItem = iterator.next();
			// position counts only added items. Example: start 0 with [A, duplicate B, C]
			// puts A at 0 and C at 1.
			boolean added = i == null
					? addItem$default(this, chatItem, null, 2, null)
					: addItem(chatItem, Integer.valueOf(i.intValue() + position));
			if (added) {
				arraylist1.add(chatItem);
				position++;
			}
		}
		arraylist.addAll(arraylist1);
		return arraylist;
	}

	public final void clear() {
		items.clear();
		msgIds.clear();
	}

	public final void keepRange(int intent, int action) {
		// Replaces items with a subList view: from inclusive, to exclusive. keepRange(2, 5) keeps
		// three items. Ids of dropped items stay in msgIds, so those items are still rejected as
		// duplicates.
		items = items.subList(intent, action);
	}

	@NotNull
	public final List<ChatItem> filterItems(@NotNull ChatItemPredicate condition) {
		List<ChatItem> list = items;
		ArrayList arraylist = new ArrayList();

		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			ChatItem next = (ChatItem) iterator.next();
			// Matching items keep their original order.
			if (condition.shouldDisplay(next)) arraylist.add(next);
		}

		return arraylist;
	}

	public ChatItemStore() {
		items = new ArrayList();
		msgIds = new HashSet();
	}
}
