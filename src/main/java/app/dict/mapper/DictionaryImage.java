/*
 * Carries an image's width, height, uri and list of URLs, filled from a ModelAiComm$Image message
 * through fillFrom. An instance starts with zero sizes, an empty uri and an empty list. fillFrom
 * then copies the size and uri and appends the source URLs. equals and hashCode take all four
 * fields.
 */
package app.dict.mapper;

import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$Image;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DictionaryImage {

    public int width;

    public int height;

    @NotNull
    public String uri;

    @NotNull
    public ArrayList<String> urlList;

    public DictionaryImage(int width, int height, @NotNull String uri, @NotNull ArrayList<String> urlList) {
        this.width = width;
        this.height = height;
        this.uri = uri;
        this.urlList = urlList;
    }

    @NotNull
    public final ArrayList<String> getUrlList() {
        return this.urlList;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public DictionaryImage(int width, int height, String uri, ArrayList urlList, int mask, DefaultConstructorMarker marker) {
        // Bit values follow argument order (1 width, 2 height, 4 uri, 8 urlList). The value 15
        // used by the no-argument constructor sets all four, giving 0, 0, an empty uri and a new
        // list.
        this((mask & 1) != 0 ? 0 : width, (mask & 2) != 0 ? 0 : height, (mask & 4) != 0 ? "" : uri, (mask & 8) != 0 ? new ArrayList() : urlList);
    }

    public final void fillFrom(@Nullable ModelAiComm$Image image) {
        // A null source leaves the current values untouched.
        if (image == null) {
            return;
        }
        // Width and height are copied exactly as the message holds them, with no range check.
        this.width = image.width;
        this.height = image.height;
        String uri = image.uri;
        this.uri = uri == null ? "" : uri;
        // Appends, so URLs from an earlier fillFrom stay ahead of the new ones; a null source list
        // adds nothing.
        this.urlList.addAll(image.urlList == null ? CollectionsKt.emptyList() : image.urlList);
    }

    public DictionaryImage() {
        this(0, 0, null, null, 15, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof DictionaryImage) {
                DictionaryImage other = (DictionaryImage) obj;
                if (this.width == other.width && this.height == other.height && Intrinsics.areEqual(this.uri, other.uri) && Intrinsics.areEqual(this.urlList, other.urlList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: width 2 and height 3 start the hash at (2 * 31 + 3) * 31 = 2015, before uri and
        // urlList are folded in.
        int result = ((Integer.hashCode(this.width) * 31) + Integer.hashCode(this.height)) * 31;
        String uri = this.uri;
        int urlListHash = 0;
        result = (result + (uri != null ? uri.hashCode() : 0)) * 31;
        ArrayList<String> urlList = this.urlList;
        if (urlList != null) {
            urlListHash = urlList.hashCode();
        }
        return result + urlListHash;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DictionaryImage(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", uri=");
        sb.append(this.uri);
        sb.append(", urlList=");
        sb.append(this.urlList);
        sb.append(")");
        return sb.toString();
    }
}
