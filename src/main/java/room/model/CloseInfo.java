/*
 * Immutable value holding the tip text, extra text and close-room type that accompany a room
 * close; all three must be non-null, and equality and hashing cover every field.
 */
package room.model;

import edu.drariza.common.FsmCloseRoomType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CloseInfo {
    @NotNull
    public final String tips;
    @NotNull
    public final String extra;
    @NotNull
    public final FsmCloseRoomType type;

    public CloseInfo(@NotNull String tips, @NotNull String extra, @NotNull FsmCloseRoomType type) {
        Intrinsics.checkNotNullParameter(tips, "tips");
        Intrinsics.checkNotNullParameter(extra, "extra");
        Intrinsics.checkNotNullParameter(type, "type");
        this.tips = tips;
        this.extra = extra;
        this.type = type;
    }

    // Bits 2 and 4 of the mask select the default values for extra and type.
    public CloseInfo(String tips, String extra, FsmCloseRoomType type, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 sets both bits, giving CloseInfo(tips, "", FsmCloseRoomTypeUnknown)
        // whatever extra and type were passed; mask 0 uses all three arguments, and tips is never
        // defaulted.
        this(tips, (mask & 2) != 0 ? "" : extra, (mask & 4) != 0 ? FsmCloseRoomType.FsmCloseRoomTypeUnknown : type);
    }

    @NotNull
    public String toString() {
        return "CloseInfo(tips=" + this.tips + ", extra=" + this.extra + ", type=" + this.type + ')';
    }

    public int hashCode() {
        String tips = this.tips;
        int i = 0;
        // Standard 31-multiplier combination, result = (hash(tips) * 31 + hash(extra)) * 31 +
        // hash(type), so instances equal under equals produce the same value.
        int tipsHash = (tips != null ? tips.hashCode() : 0) * 31;
        String extra = this.extra;
        int extraHash = (tipsHash + (extra != null ? extra.hashCode() : 0)) * 31;
        FsmCloseRoomType type = this.type;
        if (type != null) {
            i = type.hashCode();
        }
        return extraHash + i;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof CloseInfo) && Intrinsics.areEqual(this.tips, ((CloseInfo) obj).tips) && Intrinsics.areEqual(this.extra, ((CloseInfo) obj).extra) && Intrinsics.areEqual(this.type, ((CloseInfo) obj).type);
        }
        return true;
    }
}
