/*
 * Converts a received video message into a mutable value object holding size, duration,
 * identifiers and two lists. One list holds play addresses, each converted into a
 * DictionaryVideoUrl, and the other holds poster address strings. The message constructor starts
 * from all-default values, then copies the message field by field, turning null strings into empty
 * ones and appending to the freshly created lists. Equality and hashing include the lists, so two
 * videos match only when their address lists match element by element in order.
 */
package app.dict.mapper;

import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Video;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$VideoUrl;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DictionaryVideo {
    public int width;
    public int height;
    @NotNull
    public String vid;
    public int duration;
    /**
     * Final reference, filled by appending; the list itself is never replaced, so readers holding
     * it see later additions.
     */
    @NotNull
    public final ArrayList<DictionaryVideoUrl> urlList;
    @NotNull
    public final ArrayList<String> posterUrlList;
    @NotNull
    public String videoModel;
    @NotNull
    public String posterUri;
    @NotNull
    public String uri;
    public long size;

    /**
     * Stores the given lists themselves without copying, so later changes by the caller show up in
     * this object; null strings or lists throw before assignment.
     */
    public DictionaryVideo(int width, int height, @NotNull String vid, int duration, @NotNull ArrayList<DictionaryVideoUrl> urlList, @NotNull ArrayList<String> posterUrlList, @NotNull String videoModel, @NotNull String posterUri, @NotNull String uri, long size) {
        super();
        Intrinsics.checkNotNullParameter(vid, "vid");
        Intrinsics.checkNotNullParameter(urlList, "urlList");
        Intrinsics.checkNotNullParameter(posterUrlList, "posterUrlList");
        Intrinsics.checkNotNullParameter(videoModel, "videoModel");
        Intrinsics.checkNotNullParameter(posterUri, "posterUri");
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.width = width;
        this.height = height;
        this.vid = vid;
        this.duration = duration;
        this.urlList = urlList;
        this.posterUrlList = posterUrlList;
        this.videoModel = videoModel;
        this.posterUri = posterUri;
        this.uri = uri;
        this.size = size;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching parameter with its default.
    public DictionaryVideo(int width, int height, String vid, int duration, ArrayList urlList, ArrayList posterUrlList, String videoModel, String posterUri, String uri, long size, int mask, DefaultConstructorMarker marker) {
        // Mask 1023 sets all ten bits. The two list defaults build a new ArrayList per call, so
        // instances built this way never share list objects.
        this((mask & 1) != 0 ? 0 : width, (mask & 2) != 0 ? 0 : height, (mask & 4) != 0 ? "" : vid, (mask & 8) != 0 ? 0 : duration,
                (mask & 16) != 0 ? new ArrayList() : urlList, (mask & 32) != 0 ? new ArrayList() : posterUrlList,
                (mask & 64) != 0 ? "" : videoModel, (mask & 128) != 0 ? "" : posterUri, (mask & 256) != 0 ? "" : uri,
                (mask & 512) != 0 ? 0L : size);
    }

    /**
     * Passing null yields the same all-default object as the no-argument constructor.
     */
    public DictionaryVideo(@Nullable Model_Common$Video video) {
        this(0, 0, (String)null, 0, (ArrayList)null, (ArrayList)null, (String)null, (String)null, (String)null, 0L, 1023, (DefaultConstructorMarker)null);
        if (video != null) {
            this.width = video.width;
            this.height = video.height;
            String value = video.vid;
            this.vid = value == null ? "" : value;
            this.duration = video.duration;
            Iterable sourceUrls = video.urlList;
            Collection converted;
            if (sourceUrls != null) {
                // Capacity is the source size when it is a Collection, else 10. Each element goes
                // through DictionaryVideoUrl's message constructor, which throws for an element
                // whose url is null and so aborts this constructor.
                converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sourceUrls, 10));
                for (Model_Common$VideoUrl item : (Iterable<Model_Common$VideoUrl>) sourceUrls) {
                    converted.add(new DictionaryVideoUrl(item));
                }
            } else {
                // A null source list contributes nothing, leaving urlList empty.
                converted = CollectionsKt.emptyList();
            }

            // Appends rather than assigns because urlList is final; the list is still empty here
            // since the defaults were just created.
            this.urlList.addAll(converted);
            ArrayList<String> posters = this.posterUrlList;
            // Poster strings are copied unchanged, without replacing nulls.
            posters.addAll(video.posterUrlList);
            value = video.videoModel;
            this.videoModel = value == null ? "" : value;
            value = video.posterUri;
            this.posterUri = value == null ? "" : value;
            value = video.uri;
            this.uri = value == null ? "" : value;
            this.size = video.size;
        }

    }

    public DictionaryVideo() {
        this(0, 0, (String)null, 0, (ArrayList)null, (ArrayList)null, (String)null, (String)null, (String)null, 0L, 1023, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (!(other instanceof DictionaryVideo)) {
                return false;
            }

            DictionaryVideo that = (DictionaryVideo)other;
            if (this.width != that.width || this.height != that.height || !Intrinsics.areEqual(this.vid, that.vid) || this.duration != that.duration || !Intrinsics.areEqual(this.urlList, that.urlList) || !Intrinsics.areEqual(this.posterUrlList, that.posterUrlList) || !Intrinsics.areEqual(this.videoModel, that.videoModel) || !Intrinsics.areEqual(this.posterUri, that.posterUri) || !Intrinsics.areEqual(this.uri, that.uri) || this.size != that.size) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. List hashes come from
        // ArrayList.hashCode, which combines each element's hash, so changing a list changes this
        // hash.
        int hash = (Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height)) * 31;
        String value = this.vid;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31 + Integer.hashCode(this.duration);
        ArrayList list = this.urlList;
        int result = (hash * 31 + (list != null ? list.hashCode() : 0)) * 31;
        list = this.posterUrlList;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        value = this.videoModel;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.posterUri;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.uri;
        result = result + (value != null ? value.hashCode() : 0);
        // Long.hashCode folds the 64-bit size into an int by XOR of its two halves.
        return result * 31 + Long.hashCode(this.size);
    }

    @Override
    @NotNull
    public String toString() {
        return "DictionaryVideo(width=" + this.width + ", height=" + this.height + ", vid=" + this.vid + ", duration=" + this.duration + ", urlList=" + this.urlList + ", posterUrlList=" + this.posterUrlList + ", videoModel=" + this.videoModel + ", posterUri=" + this.posterUri + ", uri=" + this.uri + ", size=" + this.size + ")";
    }
}
