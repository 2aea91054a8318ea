package app.card.core.args;

import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$DictionaryList;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChineseDetail;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The data a dictionary card is opened with (handed to the card as its Serializable extra): the
 * entries to show, where the card was launched from, and the text the assistant speaks with it.
 */
public abstract class DictionaryArgs implements Serializable {
    @NotNull
    public final LaunchType launchType;

    public DictionaryArgs(@NotNull LaunchType launchType) {
        this.launchType = launchType;
    }

    @NotNull
    public final LaunchType getLaunchType() {
        return this.launchType;
    }

    /** Chinese word details; groupIndex is the entry shown first, word the text spoken first. */
    public static final class ChineseDetailArgs extends DictionaryArgs {
        public final int groupIndex;
        @NotNull
        public final ArrayList<Model_Ai_Dict$ChineseDetail> details;
        @Nullable
        public final String word;

        public ChineseDetailArgs(int groupIndex, @NotNull ArrayList<Model_Ai_Dict$ChineseDetail> details, @NotNull LaunchType launchType, @Nullable String word) {
            super(launchType);
            this.groupIndex = groupIndex;
            this.details = details;
            this.word = word;
        }

        /** Bit 8 of mask leaves word null. */
        public ChineseDetailArgs(int groupIndex, ArrayList<Model_Ai_Dict$ChineseDetail> details, LaunchType launchType, String word, int mask, DefaultConstructorMarker marker) {
            this(groupIndex, details, launchType, (mask & 8) != 0 ? null : word);
        }

        public final int getGroupIndex() {
            return this.groupIndex;
        }

        @NotNull
        public final ArrayList<Model_Ai_Dict$ChineseDetail> getDetails() {
            return this.details;
        }

        @Nullable
        public final String getWord() {
            return this.word;
        }
    }

    /** English word and phrase entries; index is the entry shown first. */
    public static final class EnglishDetailArgs extends DictionaryArgs {
        public final int index;
        @NotNull
        public final ArrayList<EnglishEntry> items;
        @Nullable
        public final String nlgContent;

        public EnglishDetailArgs(int index, @NotNull ArrayList<EnglishEntry> items, @NotNull LaunchType launchType, @Nullable String nlgContent) {
            super(launchType);
            this.index = index;
            this.items = items;
            this.nlgContent = nlgContent;
        }

        /** Bit 8 of mask leaves nlgContent null. */
        public EnglishDetailArgs(int index, ArrayList<EnglishEntry> items, LaunchType launchType, String nlgContent, int mask, DefaultConstructorMarker marker) {
            this(index, items, launchType, (mask & 8) != 0 ? null : nlgContent);
        }

        public final int getIndex() {
            return this.index;
        }

        @NotNull
        public final ArrayList<EnglishEntry> getItems() {
            return this.items;
        }

        @Nullable
        public final String getNlgContent() {
            return this.nlgContent;
        }
    }

    /** A Chinese word list from a voice query; ssml is spoken when the list first shows. */
    public static final class ChineseListArgs extends DictionaryArgs {
        @NotNull
        public final Model_Ai$DictionaryList items;
        @Nullable
        public final String ssml;

        public ChineseListArgs(@NotNull Model_Ai$DictionaryList items, @NotNull LaunchType launchType, @Nullable String ssml) {
            super(launchType);
            this.items = items;
            this.ssml = ssml;
        }

        @NotNull
        public final Model_Ai$DictionaryList getItems() {
            return this.items;
        }

        @Nullable
        public final String getSsml() {
            return this.ssml;
        }
    }

    /** An English word list from a voice query; ssml is spoken when the list first shows. */
    public static final class EnglishListArgs extends DictionaryArgs {
        @NotNull
        public final Model_Ai$DictionaryList items;
        @Nullable
        public final String ssml;

        public EnglishListArgs(@NotNull Model_Ai$DictionaryList items, @NotNull LaunchType launchType, @Nullable String ssml) {
            super(launchType);
            this.items = items;
            this.ssml = ssml;
        }

        @NotNull
        public final Model_Ai$DictionaryList getItems() {
            return this.items;
        }

        @Nullable
        public final String getSsml() {
            return this.ssml;
        }
    }
}
