/*
 * Holds the English word or phrase detail shown by a container screen and speaks it. setData takes
 * the launch arguments once and publishes the entry at the starting index as an EngineMixState
 * through detail. selectItem then switches the shown entry when another position is picked.
 * loadData builds SSML for an entry and hands it to AudioPlayer. Both SSML builders share one
 * template: the escaped headword, a half-second break, then the first meaning or translation.
 */
package com.fenrozo.business.valnetro.dictionary.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.common.utility.Logger;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishDetail;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishPhraseDetail;
import com.fenrozo.business.valnetro.dictionary.viewmodel.base.EnglishWordDictViewModel;

import java.util.ArrayList;
import java.util.List;

import app.card.feature.voice.AudioPlayer;
import app.dict.mapper.EnglishDetailMapperKt;
import app.dict.mapper.EnglishProperty;
import app.card.core.args.DictionaryArgs.EnglishDetailArgs;
import app.card.core.args.EnglishEntry;
import valnetro.engine.state.EngineMixState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EnWordContainerViewModel extends EnglishWordDictViewModel {
    /**
     * Defaults to true; it is only stored and read back here, and loadData does not check it
     * before playing.
     */
    public boolean autoPlay = true;
    public final MutableLiveData<EngineMixState> mutableDetail = new MutableLiveData<>();

    @NotNull
    public final LiveData<EngineMixState> detail = mutableDetail;

    @Nullable
    public EnglishDetailArgs currentData;

    /**
     * Only the first call has effect; later calls are ignored even with different arguments. If
     * the index is outside the items, currentData is still kept but no detail is posted, so detail
     * stays empty until selectItem succeeds.
     */
    public final void setData(@NotNull final EnglishDetailArgs data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (currentData == null) {
            currentData = data;
            final EnglishEntry englishEntry = CollectionsKt.getOrNull(data.getItems(), data.getIndex());
            if (englishEntry != null) {
                mutableDetail.setValue(new EngineMixState(false, englishEntry));
            }
        }
    }

    /**
     * Returns the newly shown entry, or null when there is no data, no items, an out-of-range
     * index, or the same id as the shown entry. Example: items with ids 1 and 2, showing id 1:
     * selectItem(1) posts and returns id 2, while selectItem(0) returns null.
     */
    @Nullable
    public final EnglishEntry selectItem(int index) {
        final EnglishEntry current;
        final Long currentId;
        final EnglishDetailArgs data = currentData;
        if (data == null) {
            return null;
        }

        final ArrayList<EnglishEntry> items = data.getItems();
        if (items == null) {
            return null;
        }

        EnglishEntry entry = CollectionsKt.getOrNull(items, index);
        if (entry == null) {
            return null;
        }

        final Long id = entry.getId();
        final EngineMixState value = mutableDetail.getValue();
        if (value == null || (current = value.getEngMix()) == null) {
            currentId = null;
        } else {
            currentId = current.getId();
        }

        // Two entries with null ids count as equal, so switching between them posts nothing.
        if (!Intrinsics.areEqual(id, currentId)) {
            mutableDetail.setValue(new EngineMixState(false, entry));
            return entry;
        }
        return null;
    }

    public final void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public static final class Companion {
    }

    @NotNull
    public final LiveData<EngineMixState> getDetail() {
        return this.detail;
    }

    @Nullable
    public final EnglishDetailArgs getCurrentData() {
        return this.currentData;
    }

    public final boolean isAutoPlay() {
        return autoPlay;
    }

    public final void loadData(@NotNull final EnglishEntry mix) {
        String ssml = null;
        Intrinsics.checkNotNullParameter(mix, "mix");

        // Word detail is checked before phrase detail. An entry flagged as a word or phrase
        // without the matching detail throws from checkNotNull. With neither flag, ssml stays null
        // and nothing plays.
        if (mix.isWord()) {
            final Model_Ai_Dict$EnglishDetail englishDetail = mix.getEnglishDetail();
            Intrinsics.checkNotNull(englishDetail);
            ssml = buildWordSsml(englishDetail);
        } else if (mix.isPhrase()) {
            final Model_Ai_Dict$EnglishPhraseDetail phraseDetail = mix.getPhraseDetail();
            Intrinsics.checkNotNull(phraseDetail);
            ssml = buildPhraseSsml(phraseDetail);
        }

        Logger.i("EnWordContainerViewModel", "play: " + mix);
        Logger.i("EnWordContainerViewModel", "ssml: " + ssml);

        final boolean isEmpty = ssml == null || ssml.length() == 0;
        if (!isEmpty) {
            // The entry's hashCode, as a string, is passed alongside the SSML.
            AudioPlayer.play$default(ssml, String.valueOf(mix.hashCode()), null, 2, null);
        }
    }

    /**
     * Uses only the first property's first interpretation; with none, just the word and the break
     * are spoken. Example: word "a&b" with meaning "x<y" gives <speak>a&amp;b<break
     * time="0.5s"></break>x&lt;y</speak>.
     */
    public final String buildWordSsml(final Model_Ai_Dict$EnglishDetail englishDetail) {
        final EnglishProperty property = CollectionsKt.firstOrNull(EnglishDetailMapperKt.getProperties(englishDetail));
        final List<String> interprets = property == null ? null : property.getInterprets();
        final String meaning = interprets == null ? null : CollectionsKt.firstOrNull(interprets);
        return "<speak>" + escapeXml(englishDetail.word) + "<break time=\"" + 0.5 + "s\"></break>"
                + (meaning == null ? "" : escapeXml(meaning)) + "</speak>";
    }

    public final String buildPhraseSsml(final Model_Ai_Dict$EnglishPhraseDetail phraseDetail) {
        final List<String> translations = EnglishDetailMapperKt.splitTranslations(phraseDetail);
        final String translation = CollectionsKt.firstOrNull(translations);
        return "<speak>" + escapeXml(phraseDetail.phrasePreview) + "<break time=\"" + 0.5 + "s\"></break>"
                + (translation == null ? "" : escapeXml(translation)) + "</speak>";
    }

    /**
     * Replaces & first, so the entities added for < and > are not escaped a second time.
     */
    private static String escapeXml(final String text) {
        if (text == null) {
            return null;
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
