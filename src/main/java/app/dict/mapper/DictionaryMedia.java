/*
 * Groups a DictionaryMediaKey and a DictionaryMediaDetail, filled from a ModelAiComm$Media
 * message. Both parts are final and created up front. fillFrom therefore never swaps them; it
 * hands each nested message to that part's own fillFrom. equals, hashCode and toString span both
 * parts.
 */
package app.dict.mapper;

import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$Media;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DictionaryMedia {

    @NotNull
    public final DictionaryMediaKey mediaKey;

    @NotNull
    public final DictionaryMediaDetail mediaDetail;

    public DictionaryMedia(@NotNull DictionaryMediaKey mediaKey, @NotNull DictionaryMediaDetail mediaDetail) {
        this.mediaKey = mediaKey;
        this.mediaDetail = mediaDetail;
    }

    @NotNull
    public final DictionaryMediaKey getMediaKey() {
        return this.mediaKey;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public DictionaryMedia(DictionaryMediaKey mediaKey, DictionaryMediaDetail mediaDetail, int mask, DefaultConstructorMarker marker) {
        // Bit 1 builds a default DictionaryMediaKey with mask 7 over its three arguments. Bit 2
        // builds a default DictionaryMediaDetail with mask 16383, which sets fourteen bits, one
        // for each argument passed before it.
        this((mask & 1) != 0 ? new DictionaryMediaKey(null, null, null, 7, null) : mediaKey, (mask & 2) != 0 ? new DictionaryMediaDetail(null, null, null, null, null, null, 0, 0, 0.0d, null, 0, null, null, null, 16383, null) : mediaDetail);
    }

    public final void fillFrom(@Nullable ModelAiComm$Media media) {
        // A null source leaves both parts as they are.
        if (media == null) {
            return;
        }
        // The key is filled first, then the detail. Each call receives its nested message even
        // when that message is null.
        this.mediaKey.fillFrom(media.mediaKey);
        this.mediaDetail.fillFrom(media.mediaDetail);
    }

    public DictionaryMedia() {
        // Mask 3 builds both parts fresh, so a new instance is ready for fillFrom.
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof DictionaryMedia) {
                DictionaryMedia other = (DictionaryMedia) obj;
                if (Intrinsics.areEqual(this.mediaKey, other.mediaKey) && Intrinsics.areEqual(this.mediaDetail, other.mediaDetail)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        DictionaryMediaKey mediaKey = this.mediaKey;
        int detailHash = 0;
        // Combines the two parts as key hash * 31 + detail hash.
        int result = (mediaKey != null ? mediaKey.hashCode() : 0) * 31;
        DictionaryMediaDetail mediaDetail = this.mediaDetail;
        if (mediaDetail != null) {
            detailHash = mediaDetail.hashCode();
        }
        return result + detailHash;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DictionaryMedia(mediaKey=");
        sb.append(this.mediaKey);
        sb.append(", mediaDetail=");
        sb.append(this.mediaDetail);
        sb.append(")");
        return sb.toString();
    }
}
