/*
 * Holds the state of a Chinese word detail card and plays its audio and video. applyData splits
 * the argument details into groups of adjacent entries with the same word, records a pending word
 * to speak, and selects the requested group. Selecting a group publishes its details, makes its
 * default pinyin entry the current detail, prefetches that entry's video when it has one, and
 * speaks. The screen then switches readings with selectPinyin and asks for speech or video, which
 * all read the current detail LiveData. setDetails must run before selectGroup, because
 * selectGroup reads the per-group default index that setDetails fills.
 */
package com.fenrozo.business.valnetro.dictionary.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.card.core.args.DictionaryArgs;
import app.card.feature.voice.AudioPlayer;
import k.c0.a.y.dict.PinyinConverter;
import app.dict.mapper.ChineseDetail;
import app.dict.mapper.DictionaryMedia;
import app.dict.mapper.DictionaryMediaKey;
import app.service.locator.ServiceLocator;

import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$MediaKey;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChineseDetail;
import com.fenrozo.business.valnetro.dictionary.viewmodel.base.ChineseWordDictViewModel;
import com.fenrozo.commonbusiness.service.video.IVideoService;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class ChnWordViewModel extends ChineseWordDictViewModel {
    /**
     * Word spoken once by the next speakCurrentWord or playPendingWord, then cleared.
     */
    public String pendingALPlayWord;
    public boolean autoPlay = true;
    /**
     * Groups of details in input order; setDetails adds only non-empty groups, each holding
     * adjacent details with an equal word.
     */
    public final ArrayList<List<ChineseDetail>> allDetails = new ArrayList<>();
    /**
     * Details of the selected group, which wordTexts and hasMultiplePinyin read.
     */
    public final MutableLiveData<List<ChineseDetail>> _detailList = new MutableLiveData<>();
    @NotNull
    public final LiveData<List<String>> wordTexts;
    /**
     * Position of the current detail within the selected group; it stays -1 until selectPinyin
     * sets it and is reset to -1 on each group change.
     */
    public int pinyinIndex;
    public final MutableLiveData<ChineseDetail> currentWordPinyin;
    /**
     * Index into allDetails of the selected group; starting at -1 lets the first selectGroup call
     * pass its change check.
     */
    public int groupIndex;
    /**
     * Filled by setDetails with one false flag per group.
     */
    public final ArrayList<Boolean> selectedGroup;
    /**
     * For each group, the position of its first detail marked default, or 0 when no detail is
     * marked.
     */
    public final ArrayList<Integer> defaultPinIdx;

    public ChnWordViewModel() {
        // Each emitted detail list becomes one space-joined pinyin string per detail.
        LiveData data = Transformations.map(getDetailList(), WordTextMapper.INSTANCE::apply);
        wordTexts = data;
        pinyinIndex = -1;
        currentWordPinyin = new MutableLiveData<>();
        groupIndex = -1;
        selectedGroup = new ArrayList<>();
        defaultPinIdx = new ArrayList<>();
    }

    public final boolean hasVideo() {
        ChineseDetail value = getCurrentDetail().getValue();
        DictionaryMedia media;
        DictionaryMediaKey mediaKey;
        String gid;
        if (value != null && (media = value.getMedia()) != null && (mediaKey = media.getMediaKey()) != null) {
            gid = mediaKey.getGid();
        } else {
            gid = null;
        }
        // True only when the current detail has a media key whose gid is non-null and not blank; a
        // missing detail, media or key counts as no video.
        return !(gid == null || StringsKt.isBlank(gid));
    }

    public final int getPinyinIndex() {
        return pinyinIndex;
    }

    @NotNull
    public final LiveData<List<String>> getWords() {
        return wordTexts;
    }

    @NotNull
    public final LiveData<List<ChineseDetail>> getDetailList() {
        return _detailList;
    }

    public final int getGroupIndex() {
        return groupIndex;
    }

    @NotNull
    public final List<String> getFirstWords() {
        // One word per group, taken from its first detail; a null word becomes an empty string.
        ArrayList<String> words = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allDetails, 10));
        for (List<ChineseDetail> group : allDetails) {
            ChineseDetail first = CollectionsKt.firstOrNull(group);
            String word;
            if (first == null || (word = first.getWord()) == null) {
                word = "";
            }
            words.add(word);
        }
        return words;
    }

    public final boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Plays full screen whenever the current detail has a media key, without the gid check that
     * prefetchVideo applies through hasVideo.
     */
    public final void playVideo() {
        ChineseDetail value = getCurrentDetail().getValue();
        if (value != null) {
            DictionaryMedia media = value.getMedia();
            if (media != null) {
                DictionaryMediaKey mediaKey = media.getMediaKey();
                if (mediaKey != null) {
                    IVideoService service = ServiceLocator.getService(IVideoService.class);
                    ModelAiComm$MediaKey key = new ModelAiComm$MediaKey();
                    key.vid = mediaKey.getVid();
                    key.gid = mediaKey.getGid();
                    key.gidPlatform = mediaKey.getGidPlatform();
                    IVideoService.DefaultImpls.playVideoFullScreenByMediaKey$default(service, key, null, null, false, 14, null);
                }
            }
        }
    }

    public final void prefetchVideo() {
        // Prefetch runs only after hasVideo confirms a non-blank gid.
        if (!hasVideo()) {
            return;
        }
        ChineseDetail value = getCurrentDetail().getValue();
        if (value != null) {
            DictionaryMedia media = value.getMedia();
            if (media != null) {
                DictionaryMediaKey mediaKey = media.getMediaKey();
                if (mediaKey != null) {
                    IVideoService service = ServiceLocator.getService(IVideoService.class);
                    ModelAiComm$MediaKey key = new ModelAiComm$MediaKey();
                    key.vid = mediaKey.getVid();
                    key.gid = mediaKey.getGid();
                    key.gidPlatform = mediaKey.getGidPlatform();
                    IVideoService.DefaultImpls.prefetchVideoData$default(service, null, key, 1, null);
                }
            }
        }
    }

    public final void applyData(@NotNull DictionaryArgs.ChineseDetailArgs newData) {
        // Only the first call takes effect: once allDetails holds groups, later arguments are
        // ignored.
        if (allDetails.isEmpty()) {
            setDetails(newData.getDetails());
            // Order matters: the pending word is set before selectGroup, whose speakCurrentWord
            // then speaks it instead of the detail text.
            setPendingALPlayWord(newData.getWord());
            selectGroup(newData.getGroupIndex());
        }
    }

    public final void setPendingALPlayWord(String word) {
        this.pendingALPlayWord = word;
    }

    public final void selectGroup(int index) {
        // Ignores out-of-range indexes and the group already selected, so selecting it again does
        // not replay speech.
        if (index >= 0 && index < allDetails.size() && index != groupIndex) {
            groupIndex = index;
            _detailList.setValue(allDetails.get(index));
            // Clearing the pinyin index makes selectPinyin accept the default index even when it
            // equals the previous group's index; without this, switching between groups with the
            // same default position would leave the old detail current.
            pinyinIndex = -1;
            Integer defaultIndex = defaultPinIdx.get(index);
            selectPinyin(defaultIndex.intValue());
            speakCurrentWord();
        }
    }

    public final void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public final void playPendingWord() {
        String word = this.pendingALPlayWord;
        if (word != null) {
            AudioPlayer.play$default(word, null, null, 3, null);
        }
        // Cleared even when null, so the word is spoken at most once.
        this.pendingALPlayWord = null;
    }

    public final void speakCurrentWord() {
        String word = this.pendingALPlayWord;
        // A pending word takes priority over the current detail and is consumed by
        // playPendingWord.
        if (word != null && !StringsKt.isBlank(word)) {
            playPendingWord();
            return;
        }
        ChineseDetail value = getCurrentDetail().getValue();
        if (value != null) {
            String text = value.getNlg().getNlgContent();
            // Blank NLG content falls back to the word, with the first interpretation appended
            // when that is not blank.
            if (StringsKt.isBlank(text)) {
                text = value.getWord();
                if (!StringsKt.isBlank(value.getFirstInterpret())) {
                    text = text + "" + value.getFirstInterpret();
                }
            }
            AudioPlayer.play$default(text, null, null, 3, null);
        }
    }

    @NotNull
    public final LiveData<ChineseDetail> getCurrentDetail() {
        return currentWordPinyin;
    }

    public final boolean hasMultiplePinyin() {
        List<ChineseDetail> value = getDetailList().getValue();
        // Two or more details in the selected group mean the word has several readings.
        return value != null && value.size() >= 2;
    }

    public final void selectPinyin(int index) {
        // The same index does nothing, so the current detail is not published again and no second
        // prefetch starts.
        if (index == this.pinyinIndex) {
            return;
        }
        this.pinyinIndex = index;
        List<ChineseDetail> value = getDetailList().getValue();
        if (value != null) {
            // An index outside the group still updates pinyinIndex but leaves the current detail
            // unchanged.
            ChineseDetail detail = CollectionsKt.getOrNull(value, index);
            if (detail != null) {
                currentWordPinyin.setValue(detail);
                prefetchVideo();
            }
        }
    }

    // Groups consecutive details with the same word and remembers each group's default pinyin
    public final void setDetails(List<Model_Ai_Dict$ChineseDetail> details) {
        allDetails.clear();
        ArrayList<ChineseDetail> group = new ArrayList<>();
        for (Model_Ai_Dict$ChineseDetail detail : details) {
            ChineseDetail item = new ChineseDetail(detail);
            if (group.isEmpty()) {
                group.add(item);
            } else if (Intrinsics.areEqual(group.get(0).getWord(), item.getWord())) {
                group.add(item);
            } else {
                allDetails.add(group);
                group = CollectionsKt.arrayListOf(new ChineseDetail[]{item});
            }
        }
        if (!group.isEmpty()) {
            allDetails.add(group);
        }
        int groupCount = allDetails.size();
        ArrayList<Boolean> selectedFlags = new ArrayList<>(groupCount);
        for (int i = 0; i < groupCount; i++) {
            selectedFlags.add(Boolean.valueOf(false));
        }
        // Appended, not cleared: through applyData this runs only while allDetails is empty, which
        // keeps both lists at one entry per group.
        selectedGroup.addAll(selectedFlags);
        int indexCount = allDetails.size();
        ArrayList<Integer> defaultIndexes = new ArrayList<>(indexCount);
        for (int i = 0; i < indexCount; i++) {
            defaultIndexes.add(Integer.valueOf(0));
        }
        defaultPinIdx.addAll(defaultIndexes);
        int size = allDetails.size();
        for (int i = 0; i < size; i++) {
            List<ChineseDetail> groupDetails = allDetails.get(i);
            int groupSize = groupDetails.size();
            for (int j = 0; j < groupSize; j++) {
                // Stops at the first default detail; a group [a, b, c] with b and c both marked
                // default gives index 1.
                if (allDetails.get(i).get(j).isDefault()) {
                    defaultPinIdx.set(i, j);
                    break;
                }
            }
        }
    }

    public final void speakWordWithPinyin(ChineseDetail detail) {
        // Speaks the word wrapped with its pinyin, followed by the special pinyin text, or the
        // pinyin syllables joined by spaces when the special text is blank, all converted to SSML.
        String text = PinyinConverter.INSTANCE.wrapWithPinyin(detail.getWord(), detail.getPinyin())
                + (StringsKt.isBlank(detail.getPinyinSpecial())
                        ? CollectionsKt.joinToString(detail.getPinyin(), " ", "", "", -1, "...", null)
                        : detail.getPinyinSpecial());
        AudioPlayer.play$default(PinyinConverter.INSTANCE.toSsml(text), null, null, 3, null);
    }

    /**
     * wordOnly speaks just the word, and otherwise the pinyin is read out after it; nothing plays
     * without a current detail.
     */
    public final void playCurrentPinyin(boolean wordOnly) {
        ChineseDetail value = getCurrentDetail().getValue();
        if (value != null) {
            if (wordOnly) {
                speakWord(value);
            } else {
                speakWordWithPinyin(value);
            }
        }
    }

    public final void speakWord(ChineseDetail detail) {
        // The pinyin wrapping is added only when the group has several readings, so a word with a
        // single reading is spoken as plain text.
        if (hasMultiplePinyin()) {
            String text = PinyinConverter.INSTANCE.wrapWithPinyin(detail.getWord(), detail.getPinyin());
            AudioPlayer.play$default(PinyinConverter.INSTANCE.toSsml(text), null, null, 3, null);
        } else {
            AudioPlayer.play$default(detail.getWord(), null, null, 3, null);
        }
    }
}
