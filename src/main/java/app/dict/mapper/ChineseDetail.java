/*
 * Turns a Model_Ai_Dict$ChineseDetail message into a mutable value object for one Chinese
 * dictionary entry: the word, pinyin, meanings, related words, sentences, translations, media and
 * three DictionaryNlg blocks. The message constructor first delegates with mask Integer.MAX_VALUE,
 * so every field starts at its default. It then overwrites scalar fields and appends converted
 * items to the lists that already exist. childImage, media and the DictionaryNlg fields are filled
 * in place through fillFrom. equals, hashCode and toString cover all thirty-one fields in one
 * order.
 */
package app.dict.mapper;

import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChineseChildInterprets;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChineseDetail;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChineseInterpret;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChinesePreview;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChineseSentence;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChineseTranslation;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Video;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * List and nested-object fields are final: they are created once and then filled in place. String
 * and number fields are not final, so the message constructor can replace their defaults after it
 * delegates.
 */
public final class ChineseDetail {
    @NotNull
    public final ArrayList<String> antonymsList;
    @NotNull
    public final DictionaryImage childImage;
    @NotNull
    public final ArrayList<ChineseChildInterpret> childInterprets;
    @NotNull
    public final DictionaryNlg childInterpretNlg;
    @NotNull
    public final ArrayList<DictionaryChineseSentence> exampleSentences;
    /**
     * Comes from the message's interpret string, not from the structured interprets list. It is ""
     * when the message has no value.
     */
    @NotNull
    public String firstInterpret;
    @NotNull
    public final ArrayList<String> groupWords;
    @NotNull
    public final ArrayList<DictionaryChineseInterpret> interprets;
    @NotNull
    public final DictionaryNlg interpretNlg;
    /**
     * Copied from the message, and false when no message is given. It is part of equals, and adds
     * 1 or 0 as the last hashCode term.
     */
    public boolean isDefault;
    @NotNull
    public final DictionaryMedia media;
    @NotNull
    public final DictionaryNlg nlg;
    /**
     * Holds one entry per space-separated piece of the message's pinyin string. It is not final,
     * yet the message constructor appends to the existing list rather than replacing it.
     */
    @NotNull
    public ArrayList<String> pinyin;
    @NotNull
    public String pinyinSpecial;
    @NotNull
    public String radical;
    @NotNull
    public String structure;
    @NotNull
    public final ArrayList<String> synonymsList;
    /**
     * homonymsList and similarList both hold DictionaryChinesePreview items converted one to one
     * from ChinesePreview messages, in message order.
     */
    @NotNull
    public final ArrayList<DictionaryChinesePreview> homonymsList;
    @NotNull
    public final ArrayList<DictionaryChinesePreview> similarList;
    @NotNull
    public final ArrayList<DictionaryChineseTranslation> translationList;
    @NotNull
    public final ArrayList<String> gradeList;
    @NotNull
    public final ArrayList<DictionaryVideo> writingVideos;
    /**
     * It is -1 after the no-argument constructor or a null message. Otherwise it is whatever id
     * the message carries.
     */
    public long id;
    @NotNull
    public String allegorical;
    @NotNull
    public String derivation;
    @NotNull
    public String errorProne;
    @NotNull
    public String puzzle;
    /**
     * Defaults to 0, whereas id and wordType default to -1.
     */
    public int stroke;
    @NotNull
    public String word;
    @NotNull
    public String writing;
    /**
     * Defaults to -1. A non-null message always overwrites it with its own wordType, 0 included.
     */
    public int wordType;

    /**
     * Each reference argument goes through checkNotNullParameter, so a null throws before any
     * field is set. Lists and nested objects are stored by reference. A list passed in becomes
     * this object's list, and later edits on either side are shared.
     */
    public ChineseDetail(long id, @NotNull String word, @NotNull ArrayList<String> pinyin, @NotNull ArrayList<String> groupWords, @NotNull String firstInterpret, @NotNull ArrayList<DictionaryChineseInterpret> interprets, @NotNull ArrayList<String> synonymsList, @NotNull ArrayList<String> antonymsList, @NotNull ArrayList<DictionaryChineseSentence> exampleSentences, int stroke, @NotNull String radical, @NotNull String structure, @NotNull ArrayList<DictionaryChinesePreview> homonymsList, @NotNull ArrayList<DictionaryChinesePreview> similarList, @NotNull String errorProne, @NotNull String allegorical, @NotNull String writing, @NotNull String puzzle, @NotNull ArrayList<DictionaryChineseTranslation> translationList, int wordType, @NotNull String derivation, @NotNull DictionaryImage childImage, @NotNull ArrayList<String> gradeList, @NotNull ArrayList<DictionaryVideo> writingVideos, @NotNull String pinyinSpecial, @NotNull DictionaryMedia media, @NotNull ArrayList<ChineseChildInterpret> childInterprets, @NotNull DictionaryNlg nlg, @NotNull DictionaryNlg interpretNlg, @NotNull DictionaryNlg childInterpretNlg, boolean isDefault) {
        Intrinsics.checkNotNullParameter(word, "word");
        Intrinsics.checkNotNullParameter(pinyin, "pinyin");
        Intrinsics.checkNotNullParameter(groupWords, "groupWords");
        Intrinsics.checkNotNullParameter(firstInterpret, "firstInterpret");
        Intrinsics.checkNotNullParameter(interprets, "interprets");
        Intrinsics.checkNotNullParameter(synonymsList, "synonymsList");
        Intrinsics.checkNotNullParameter(antonymsList, "antonymsList");
        Intrinsics.checkNotNullParameter(exampleSentences, "exampleSentences");
        Intrinsics.checkNotNullParameter(radical, "radical");
        Intrinsics.checkNotNullParameter(structure, "structure");
        Intrinsics.checkNotNullParameter(homonymsList, "homonymsList");
        Intrinsics.checkNotNullParameter(similarList, "similarList");
        Intrinsics.checkNotNullParameter(errorProne, "errorProne");
        Intrinsics.checkNotNullParameter(allegorical, "allegorical");
        Intrinsics.checkNotNullParameter(writing, "writing");
        Intrinsics.checkNotNullParameter(puzzle, "puzzle");
        Intrinsics.checkNotNullParameter(translationList, "translationList");
        Intrinsics.checkNotNullParameter(derivation, "derivation");
        Intrinsics.checkNotNullParameter(childImage, "childImage");
        Intrinsics.checkNotNullParameter(gradeList, "gradeList");
        Intrinsics.checkNotNullParameter(writingVideos, "writingVideos");
        Intrinsics.checkNotNullParameter(pinyinSpecial, "pinyinSpecial");
        Intrinsics.checkNotNullParameter(media, "media");
        Intrinsics.checkNotNullParameter(childInterprets, "childInterprets");
        Intrinsics.checkNotNullParameter(nlg, "nlg");
        Intrinsics.checkNotNullParameter(interpretNlg, "interpretNlg");
        Intrinsics.checkNotNullParameter(childInterpretNlg, "childInterpretNlg");
        this.id = id;
        this.word = word;
        this.pinyin = pinyin;
        this.groupWords = groupWords;
        this.firstInterpret = firstInterpret;
        this.interprets = interprets;
        this.synonymsList = synonymsList;
        this.antonymsList = antonymsList;
        this.exampleSentences = exampleSentences;
        this.stroke = stroke;
        this.radical = radical;
        this.structure = structure;
        this.homonymsList = homonymsList;
        this.similarList = similarList;
        this.errorProne = errorProne;
        this.allegorical = allegorical;
        this.writing = writing;
        this.puzzle = puzzle;
        this.translationList = translationList;
        this.wordType = wordType;
        this.derivation = derivation;
        this.childImage = childImage;
        this.gradeList = gradeList;
        this.writingVideos = writingVideos;
        this.pinyinSpecial = pinyinSpecial;
        this.media = media;
        this.childInterprets = childInterprets;
        this.nlg = nlg;
        this.interpretNlg = interpretNlg;
        this.childInterpretNlg = childInterpretNlg;
        this.isDefault = isDefault;
    }

    /**
     * Getters return the live lists, not copies. Changing those lists changes what equals,
     * hashCode and toString see, so do not edit an instance through them while it is used as a
     * hash key.
     */
    @NotNull
    public final ArrayList<String> getAntonymsList() {
        return this.antonymsList;
    }

    @NotNull
    public final DictionaryImage getChildImage() {
        return this.childImage;
    }

    @NotNull
    public final ArrayList<DictionaryChineseSentence> getExampleSentences() {
        return this.exampleSentences;
    }

    @NotNull
    public final String getFirstInterpret() {
        return this.firstInterpret;
    }

    @NotNull
    public final ArrayList<String> getGroupWords() {
        return this.groupWords;
    }

    @NotNull
    public final ArrayList<DictionaryChineseInterpret> getInterprets() {
        return this.interprets;
    }

    @NotNull
    public final DictionaryMedia getMedia() {
        return this.media;
    }

    @NotNull
    public final DictionaryNlg getNlg() {
        return this.nlg;
    }

    @NotNull
    public final ArrayList<String> getPinyin() {
        return this.pinyin;
    }

    @NotNull
    public final String getPinyinSpecial() {
        return this.pinyinSpecial;
    }

    @NotNull
    public final String getRadical() {
        return this.radical;
    }

    @NotNull
    public final String getStructure() {
        return this.structure;
    }

    @NotNull
    public final ArrayList<String> getSynonymsList() {
        return this.synonymsList;
    }

    @NotNull
    public final String getWord() {
        return this.word;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    /**
     * Default-argument constructor. Bit k of mask (1, 2, 4 … up to 1 << 30) replaces the k-th
     * argument, in declaration order, with its default. For example, mask 5 (binary 101) sets id
     * to -1 and pinyin to an empty list but keeps word. Integer.MAX_VALUE sets all 31 low bits, so
     * every argument is replaced.
     */
    public ChineseDetail(long id, String word, ArrayList pinyin, ArrayList groupWords, String firstInterpret, ArrayList interprets, ArrayList synonymsList, ArrayList antonymsList, ArrayList exampleSentences, int stroke, String radical, String structure, ArrayList homonymsList, ArrayList similarList, String errorProne, String allegorical, String writing, String puzzle, ArrayList translationList, int wordType, String derivation, DictionaryImage childImage, ArrayList gradeList, ArrayList writingVideos, String pinyinSpecial, DictionaryMedia media, ArrayList childInterprets, DictionaryNlg nlg, DictionaryNlg interpretNlg, DictionaryNlg childInterpretNlg, boolean isDefault, int mask, DefaultConstructorMarker marker) {
        // Each defaulted list or nested object is a new instance. Two detail objects built from
        // defaults therefore never share mutable state.
        this((mask & 1) != 0 ? -1L : id, (mask & 2) != 0 ? "" : word, (mask & 4) != 0 ? new ArrayList() : pinyin, (mask & 8) != 0 ? new ArrayList() : groupWords, (mask & 16) != 0 ? "" : firstInterpret, (mask & 32) != 0 ? new ArrayList() : interprets, (mask & 64) != 0 ? new ArrayList() : synonymsList, (mask & 128) != 0 ? new ArrayList() : antonymsList, (mask & 256) != 0 ? new ArrayList() : exampleSentences, (mask & 512) != 0 ? 0 : stroke, (mask & 1024) != 0 ? "" : radical, (mask & 2048) != 0 ? "" : structure, (mask & 4096) != 0 ? new ArrayList() : homonymsList, (mask & 8192) != 0 ? new ArrayList() : similarList, (mask & 16384) != 0 ? "" : errorProne, (mask & 32768) != 0 ? "" : allegorical, (mask & 65536) != 0 ? "" : writing, (mask & 131072) != 0 ? "" : puzzle, (mask & 262144) != 0 ? new ArrayList() : translationList, (mask & 524288) != 0 ? -1 : wordType, (mask & 1048576) != 0 ? "" : derivation, (mask & 2097152) != 0 ? new DictionaryImage(0, 0, null, null, 15, null) : childImage, (mask & 4194304) != 0 ? new ArrayList() : gradeList, (mask & 8388608) != 0 ? new ArrayList() : writingVideos, (mask & 16777216) != 0 ? "" : pinyinSpecial, (mask & 33554432) != 0 ? new DictionaryMedia(null, null, 3, null) : media, (mask & 67108864) != 0 ? new ArrayList() : childInterprets, (mask & 134217728) != 0 ? new DictionaryNlg(null, null, null, 7, null) : nlg, (mask & 268435456) != 0 ? new DictionaryNlg(null, null, null, 7, null) : interpretNlg, (mask & 536870912) != 0 ? new DictionaryNlg(null, null, null, 7, null) : childInterpretNlg, (mask & 1073741824) != 0 ? false : isDefault);
    }

    /**
     * A null message leaves every field at the defaults from the mask constructor, the same as the
     * no-argument constructor. A non-null message overwrites or appends to each field it carries,
     * except gradeList.
     */
    public ChineseDetail(@Nullable Model_Ai_Dict$ChineseDetail detail) {
        // The zeros, nulls and false passed here are ignored, because Integer.MAX_VALUE replaces
        // every argument with its default.
        this(0, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, false, Integer.MAX_VALUE, null);
        Collection interpretItems;
        Collection synonymItems;
        Collection antonymItems;
        Collection sentenceItems;
        Collection homonymItems;
        Collection similarItems;
        Collection translationItems;
        Collection videoItems;
        Collection childInterpretItems;
        List list;
        if (detail != null) {
            // Numeric and boolean fields are copied with no null check. Each String field below
            // falls back to "" when the message leaves it null, which keeps the NotNull fields
            // non-null.
            this.id = detail.id;
            String wordValue = detail.word;
            if (wordValue == null) {
                wordValue = "";
            }
            this.word = wordValue;
            ArrayList<String> pinyinTarget = this.pinyin;
            String pinyinValue = detail.pinyin;
            // Splits on a single space with no limit, so "hǎo hào" becomes ["hǎo", "hào"]. A
            // doubled space gives an empty entry between the two pieces, and an empty string gives
            // one empty entry. A null string adds nothing.
            if (pinyinValue == null || (list = StringsKt.split((CharSequence) pinyinValue, new String[]{" "}, false, 0)) == null) {
                list = CollectionsKt.emptyList();
            }
            // Appends to the list made by the default constructor, so the field keeps the same
            // list object.
            pinyinTarget.addAll(list);
            ArrayList<String> groupWordsTarget = this.groupWords;
            // groupWords, synonyms and antonyms are String lists. They are appended as they are,
            // with no conversion and no removal of duplicates.
            List<String> groupWordsValue = detail.groupWords;
            if (groupWordsValue == null) {
                groupWordsValue = CollectionsKt.emptyList();
            }
            groupWordsTarget.addAll(groupWordsValue);
            String interpretValue = detail.interpret;
            if (interpretValue == null) {
                interpretValue = "";
            }
            this.firstInterpret = interpretValue;
            ArrayList<DictionaryChineseInterpret> interpretsTarget = this.interprets;
            List<Model_Ai_Dict$ChineseInterpret> interpretsValue = detail.interprets;
            if (interpretsValue != null) {
                // collectionSizeOrDefault returns the list's size here; it returns 10 only for an
                // iterable that is not a collection. Each message item becomes one
                // DictionaryChineseInterpret, in the same order.
                interpretItems = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) interpretsValue, 10));
                for (Model_Ai_Dict$ChineseInterpret item : interpretsValue) {
                    interpretItems.add(new DictionaryChineseInterpret(item));
                }
            } else {
                interpretItems = CollectionsKt.emptyList();
            }
            interpretsTarget.addAll(interpretItems);
            ArrayList<String> synonymsTarget = this.synonymsList;
            List<String> synonymsValue = detail.synonyms;
            if (synonymsValue != null) {
                synonymItems = synonymsValue;
            } else {
                synonymItems = CollectionsKt.emptyList();
            }
            synonymsTarget.addAll(synonymItems);
            ArrayList<String> antonymsTarget = this.antonymsList;
            List<String> antonymsValue = detail.antonyms;
            if (antonymsValue != null) {
                antonymItems = antonymsValue;
            } else {
                antonymItems = CollectionsKt.emptyList();
            }
            antonymsTarget.addAll(antonymItems);
            ArrayList<DictionaryChineseSentence> sentencesTarget = this.exampleSentences;
            List<Model_Ai_Dict$ChineseSentence> sentences = detail.sentences;
            if (sentences != null) {
                // Each ChineseSentence message becomes one DictionaryChineseSentence, in the same
                // order. A null list appends nothing.
                sentenceItems = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) sentences, 10));
                for (Model_Ai_Dict$ChineseSentence sentence : sentences) {
                    sentenceItems.add(new DictionaryChineseSentence(sentence));
                }
            } else {
                sentenceItems = CollectionsKt.emptyList();
            }
            sentencesTarget.addAll(sentenceItems);
            // Overwrites the default 0 even when the message's stroke count is 0.
            this.stroke = detail.stroke;
            String radicalValue = detail.radical;
            if (radicalValue == null) {
                radicalValue = "";
            }
            this.radical = radicalValue;
            String structureValue = detail.structure;
            if (structureValue == null) {
                structureValue = "";
            }
            this.structure = structureValue;
            ArrayList<DictionaryChinesePreview> homonymsTarget = this.homonymsList;
            List<Model_Ai_Dict$ChinesePreview> homonyms = detail.homonyms;
            if (homonyms != null) {
                // Homonyms and similar characters go through the same DictionaryChinesePreview
                // conversion, but into separate lists.
                homonymItems = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) homonyms, 10));
                for (Model_Ai_Dict$ChinesePreview preview : homonyms) {
                    homonymItems.add(new DictionaryChinesePreview(preview));
                }
            } else {
                homonymItems = CollectionsKt.emptyList();
            }
            homonymsTarget.addAll(homonymItems);
            ArrayList<DictionaryChinesePreview> similarTarget = this.similarList;
            List<Model_Ai_Dict$ChinesePreview> similars = detail.similars;
            if (similars != null) {
                similarItems = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) similars, 10));
                for (Model_Ai_Dict$ChinesePreview preview : similars) {
                    similarItems.add(new DictionaryChinesePreview(preview));
                }
            } else {
                similarItems = CollectionsKt.emptyList();
            }
            similarTarget.addAll(similarItems);
            // One local is reused for the remaining String fields. It is reset to "" when null
            // before each assignment, so errorProne, allegorical, writing and puzzle never take a
            // null.
            String value = detail.errorProne;
            if (value == null) {
                value = "";
            }
            this.errorProne = value;
            value = detail.allegorical;
            if (value == null) {
                value = "";
            }
            this.allegorical = value;
            value = detail.writing;
            if (value == null) {
                value = "";
            }
            this.writing = value;
            value = detail.puzzle;
            if (value == null) {
                value = "";
            }
            this.puzzle = value;
            ArrayList<DictionaryChineseTranslation> translationTarget = this.translationList;
            List<Model_Ai_Dict$ChineseTranslation> translation = detail.translation;
            if (translation != null) {
                // Each ChineseTranslation message becomes one DictionaryChineseTranslation, in the
                // same order.
                translationItems = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) translation, 10));
                for (Model_Ai_Dict$ChineseTranslation item : translation) {
                    translationItems.add(new DictionaryChineseTranslation(item));
                }
            } else {
                translationItems = CollectionsKt.emptyList();
            }
            translationTarget.addAll(translationItems);
            // Replaces the default -1 with the message value.
            this.wordType = detail.wordType;
            value = detail.derivation;
            if (value == null) {
                value = "";
            }
            this.derivation = value;
            // childImage is final, so the message's childImg is passed to fillFrom on the existing
            // DictionaryImage, even when childImg is null.
            this.childImage.fillFrom(detail.childImg);
            ArrayList<DictionaryVideo> videosTarget = this.writingVideos;
            List<Model_Common$Video> videos = detail.writingVideos;
            if (videos != null) {
                // Each shared Model_Common$Video becomes one DictionaryVideo, in the same order.
                videoItems = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) videos, 10));
                for (Model_Common$Video video : videos) {
                    videoItems.add(new DictionaryVideo(video));
                }
            } else {
                videoItems = CollectionsKt.emptyList();
            }
            videosTarget.addAll(videoItems);
            value = detail.pinyinSpecial;
            if (value == null) {
                value = "";
            }
            this.pinyinSpecial = value;
            // The message field is named mediaInfo. It is copied into the final media object in
            // place, not assigned.
            this.media.fillFrom(detail.mediaInfo);
            ArrayList<ChineseChildInterpret> childInterpretsTarget = this.childInterprets;
            List<Model_Ai_Dict$ChineseChildInterprets> childInterpretsV2 = detail.childInterpretsV2;
            if (childInterpretsV2 != null) {
                // Child interpretations come from the message's childInterpretsV2 list. Each one
                // is wrapped by ChineseChildInterpret's message constructor, which turns a null
                // explain into "".
                childInterpretItems = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) childInterpretsV2, 10));
                for (Model_Ai_Dict$ChineseChildInterprets item : childInterpretsV2) {
                    childInterpretItems.add(new ChineseChildInterpret(item));
                }
            } else {
                childInterpretItems = CollectionsKt.emptyList();
            }
            childInterpretsTarget.addAll(childInterpretItems);
            // The three DictionaryNlg fields take the message's nlg, interpretsNlg and
            // childInterpretsNlg in turn, each filled in place.
            this.nlg.fillFrom(detail.nlg);
            this.interpretNlg.fillFrom(detail.interpretsNlg);
            this.childInterpretNlg.fillFrom(detail.childInterpretsNlg);
            this.isDefault = detail.isDefault;
        }
    }

    /**
     * Same as a null message: id and wordType are -1, stroke is 0, isDefault is false, Strings and
     * lists are empty, and nested objects are new.
     */
    public ChineseDetail() {
        this(0, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, false, Integer.MAX_VALUE, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Returns true at once for the same object. Otherwise it compares every field.
        // ArrayList.equals compares lists element by element, so two details whose lists differ
        // only in order are not equal.
        if (this != obj) {
            if (obj instanceof ChineseDetail) {
                ChineseDetail other = (ChineseDetail) obj;
                if (this.id == other.id && Intrinsics.areEqual(this.word, other.word) && Intrinsics.areEqual(this.pinyin, other.pinyin) && Intrinsics.areEqual(this.groupWords, other.groupWords) && Intrinsics.areEqual(this.firstInterpret, other.firstInterpret) && Intrinsics.areEqual(this.interprets, other.interprets) && Intrinsics.areEqual(this.synonymsList, other.synonymsList) && Intrinsics.areEqual(this.antonymsList, other.antonymsList) && Intrinsics.areEqual(this.exampleSentences, other.exampleSentences) && this.stroke == other.stroke && Intrinsics.areEqual(this.radical, other.radical) && Intrinsics.areEqual(this.structure, other.structure) && Intrinsics.areEqual(this.homonymsList, other.homonymsList) && Intrinsics.areEqual(this.similarList, other.similarList) && Intrinsics.areEqual(this.errorProne, other.errorProne) && Intrinsics.areEqual(this.allegorical, other.allegorical) && Intrinsics.areEqual(this.writing, other.writing) && Intrinsics.areEqual(this.puzzle, other.puzzle) && Intrinsics.areEqual(this.translationList, other.translationList) && this.wordType == other.wordType && Intrinsics.areEqual(this.derivation, other.derivation) && Intrinsics.areEqual(this.childImage, other.childImage) && Intrinsics.areEqual(this.gradeList, other.gradeList) && Intrinsics.areEqual(this.writingVideos, other.writingVideos) && Intrinsics.areEqual(this.pinyinSpecial, other.pinyinSpecial) && Intrinsics.areEqual(this.media, other.media) && Intrinsics.areEqual(this.childInterprets, other.childInterprets) && Intrinsics.areEqual(this.nlg, other.nlg) && Intrinsics.areEqual(this.interpretNlg, other.interpretNlg) && Intrinsics.areEqual(this.childInterpretNlg, other.childInterpretNlg) && this.isDefault == other.isDefault) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the same fields, in the same order as equals, with int
        // overflow wrapping silently. For id 1 and word "", the first step gives (1 * 31 + 0) * 31
        // = 961.
        int hashCode = ((Long.hashCode(this.id) * 31) + (this.word != null ? this.word.hashCode() : 0)) * 31;
        int i = 0;
        // A null field adds 0. stroke and wordType go through Integer.hashCode, which returns the
        // value itself.
        int hashCode2 = (((((((((((((((((((((((((((((((((((((((((((((((((((((hashCode + (this.pinyin != null ? this.pinyin.hashCode() : 0)) * 31) + (this.groupWords != null ? this.groupWords.hashCode() : 0)) * 31) + (this.firstInterpret != null ? this.firstInterpret.hashCode() : 0)) * 31) + (this.interprets != null ? this.interprets.hashCode() : 0)) * 31) + (this.synonymsList != null ? this.synonymsList.hashCode() : 0)) * 31) + (this.antonymsList != null ? this.antonymsList.hashCode() : 0)) * 31) + (this.exampleSentences != null ? this.exampleSentences.hashCode() : 0)) * 31) + Integer.hashCode(this.stroke)) * 31) + (this.radical != null ? this.radical.hashCode() : 0)) * 31) + (this.structure != null ? this.structure.hashCode() : 0)) * 31) + (this.homonymsList != null ? this.homonymsList.hashCode() : 0)) * 31) + (this.similarList != null ? this.similarList.hashCode() : 0)) * 31) + (this.errorProne != null ? this.errorProne.hashCode() : 0)) * 31) + (this.allegorical != null ? this.allegorical.hashCode() : 0)) * 31) + (this.writing != null ? this.writing.hashCode() : 0)) * 31) + (this.puzzle != null ? this.puzzle.hashCode() : 0)) * 31) + (this.translationList != null ? this.translationList.hashCode() : 0)) * 31) + Integer.hashCode(this.wordType)) * 31) + (this.derivation != null ? this.derivation.hashCode() : 0)) * 31) + (this.childImage != null ? this.childImage.hashCode() : 0)) * 31) + (this.gradeList != null ? this.gradeList.hashCode() : 0)) * 31) + (this.writingVideos != null ? this.writingVideos.hashCode() : 0)) * 31) + (this.pinyinSpecial != null ? this.pinyinSpecial.hashCode() : 0)) * 31) + (this.media != null ? this.media.hashCode() : 0)) * 31) + (this.childInterprets != null ? this.childInterprets.hashCode() : 0)) * 31) + (this.nlg != null ? this.nlg.hashCode() : 0)) * 31) + (this.interpretNlg != null ? this.interpretNlg.hashCode() : 0)) * 31;
        if (this.childInterpretNlg != null) {
            i = this.childInterpretNlg.hashCode();
        }
        hashCode = (hashCode2 + i) * 31;
        // isDefault adds 1 for true and 0 for false as the last term.
        int flag = this.isDefault ? 1 : 0;
        return hashCode + flag;
    }

    @Override
    @NotNull
    public String toString() {
        // The label reads DictionaryChineseDetail rather than the class name. Lists and nested
        // objects print through their own toString.
        return "DictionaryChineseDetail(id=" + this.id + ", word=" + this.word + ", pinyin=" + this.pinyin + ", groupWords=" + this.groupWords + ", firstInterpret=" + this.firstInterpret + ", interprets=" + this.interprets + ", synonymsList=" + this.synonymsList + ", antonymsList=" + this.antonymsList + ", exampleSentences=" + this.exampleSentences + ", stroke=" + this.stroke + ", radical=" + this.radical + ", structure=" + this.structure + ", homonymsList=" + this.homonymsList + ", similarList=" + this.similarList + ", errorProne=" + this.errorProne + ", allegorical=" + this.allegorical + ", writing=" + this.writing + ", puzzle=" + this.puzzle + ", translationList=" + this.translationList + ", wordType=" + this.wordType + ", derivation=" + this.derivation + ", childImage=" + this.childImage + ", gradeList=" + this.gradeList + ", writingVideos=" + this.writingVideos + ", pinyinSpecial=" + this.pinyinSpecial + ", media=" + this.media + ", childInterprets=" + this.childInterprets + ", nlg=" + this.nlg + ", interpretNlg=" + this.interpretNlg + ", childInterpretNlg=" + this.childInterpretNlg + ", isDefault=" + this.isDefault + ")";
    }
}
