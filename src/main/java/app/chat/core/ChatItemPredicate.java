/*
 * Predicate that decides whether a chat item should be displayed. DEFAULT is built once when the
 * interface initializes and is a ChatItemFilter, so code using it gets that filter's system-event
 * rules.
 */
package app.chat.core;

import edu.drariza.chat.ChatItem;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public interface ChatItemPredicate {

    @JvmField
    @NotNull
    ChatItemPredicate DEFAULT = DefaultFactory.createDefault();

    boolean shouldDisplay(@NotNull ChatItem item);

    final class DefaultFactory {

        public DefaultFactory() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public DefaultFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The DefaultFactory created first is not kept; the returned predicate is a fresh
         * ChatItemFilter.
         */
        private static ChatItemPredicate createDefault() {
            new DefaultFactory(null);
            return new ChatItemFilter();
        }
    }
}
