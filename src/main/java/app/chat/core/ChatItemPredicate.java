package app.chat.core;

import edu.drariza.chat.ChatItem;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

import p.h0.d.j_2;

public interface ChatItemPredicate {

    /**
     * Shared default predicate, built once when the interface is initialized; it is a
     * ChatItemFilter.
     */
    @JvmField
    @NotNull
    ChatItemPredicate DEFAULT = DefaultFactory.createDefault();

    boolean shouldDisplay(@NotNull ChatItem item);

    final class DefaultFactory {

        public DefaultFactory() {
        }

        public DefaultFactory(j_2 marker) {
            this();
        }

        private static ChatItemPredicate createDefault() {
            new DefaultFactory(null);
            return new ChatItemFilter();
        }
    }
}
