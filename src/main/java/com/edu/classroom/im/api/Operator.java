/*
 * Models the changes a chat list can receive as subclasses of one abstract Operator type. The
 * subclasses insert items at a position, update one item, append items, reload the whole list, or
 * clear it. Each subclass holds its payload in public final fields that also have getters. Callers
 * tell the cases apart by type. @Keep stops code shrinking from removing or renaming the classes
 * and their members.
 */
package com.edu.classroom.im.api;

import androidx.annotation.Keep;

import edu.drariza.chat.ChatItem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Keep
public abstract class Operator {
    public Operator() {
    }

    /**
     * The marker argument is unused; this overload only delegates to the no-argument constructor,
     * and each subclass calls it with null.
     */
    public Operator(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    @Keep
    public static final class Insert extends Operator {
        @NotNull
        public final List<ChatItem> items;

        /**
         * Position is not checked here, so a negative value reaches consumers unchanged; the
         * default-argument constructor below supplies -1.
         */
        public final int position;

        public Insert(@NotNull List<ChatItem> items, int position) {
            super(null);
            Intrinsics.checkParameterIsNotNull(items, "items");
            this.items = items;
            this.position = position;
        }

        @NotNull
        public final List<ChatItem> getItems() {
            return this.items;
        }

        public final int getPosition() {
            return position;
        }

        /**
         * Kotlin-style default-argument entry point: if bit value 2 is set in mask, the position
         * argument is ignored and -1 is used. For example, mask 2 with position 5 gives -1, while
         * mask 0 keeps 5.
         */
        public Insert(List items, int position, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(items, (mask & 2) != 0 ? -1 : position);
        }
    }

    @Keep
    public static final class Update extends Operator {
        /**
         * Index of the item to replace, taken as given without range checks.
         */
        public final int position;
        @NotNull
        public final ChatItem item;

        public Update(int position, @NotNull ChatItem item) {
            super(null);
            Intrinsics.checkParameterIsNotNull(item, "item");
            this.position = position;
            this.item = item;
        }

        @NotNull
        public final ChatItem getItem() {
            return this.item;
        }

        public final int getPosition() {
            return this.position;
        }
    }

    @Keep
    public static final class Append extends Operator {
        @NotNull
        public final List<ChatItem> items;

        public Append(@NotNull List<ChatItem> items) {
            super(null);
            Intrinsics.checkParameterIsNotNull(items, "items");
            this.items = items;
        }

        @NotNull
        public final List<ChatItem> getItems() {
            return this.items;
        }
    }

    @Keep
    public static final class Reload extends Operator {
        @NotNull
        public final List<ChatItem> items;

        public Reload(@NotNull List<ChatItem> items) {
            super(null);
            Intrinsics.checkParameterIsNotNull(items, "items");
            this.items = items;
        }

        @NotNull
        public final List<ChatItem> getItems() {
            return this.items;
        }
    }

    @Keep
    public static final class Clear extends Operator {
        /**
         * Shared instance for the payload-free clear case; the public constructor still allows
         * other instances.
         */
        public static final Clear INSTANCE = new Clear();

        public Clear() {
            super(null);
        }
    }
}
