/*
 * Holds the settings for one capture screen: which search modes can be chosen, hint texts, the
 * take type, an optional room link and display flags. All thirteen fields are final and set only
 * in the first constructor. The second constructor swaps chosen trailing arguments for defaults
 * picked by a bit mask, then delegates to the first. equals, hashCode and toString each cover all
 * thirteen fields in declaration order, so adding a field means updating all three and both
 * constructors.
 */
package app.scan.config;

import java.util.ArrayList;

import app.search.mode.SearchType;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TakeBusinessConfig {

    /**
     * Pairs of a SearchType and a display label. Order is kept, and the list takes part in equals
     * and hashCode.
     */
    @NotNull
    public final ArrayList<Pair<SearchType, String>> chooseModeList;
    public final boolean showRightHelp;
    @NotNull
    public final String permissionHintText;
    @NotNull
    public final String backBottomHintText;
    @NotNull
    public final String frontBottomHintText;
    /**
     * takeType is one of TakeType's two constants. For enum constants, the areEqual comparison in
     * equals amounts to identity.
     */
    @NotNull
    public final TakeType takeType;
    /**
     * fromRoom and roomId travel together: the factory in this package sets fromRoom true only
     * along with a room id, and false with a null id.
     */
    public final boolean fromRoom;
    @Nullable
    public final String roomId;
    /**
     * showGridLines and showBalanceTip are forced to true by mask bits 0x100 and 0x200.
     */
    public final boolean showGridLines;
    public final boolean showBalanceTip;
    /**
     * takeButtonText and takeTopHint are nullable, and mask bits 0x400 and 0x800 force them to
     * null.
     */
    @Nullable
    public final String takeButtonText;
    @Nullable
    public final String takeTopHint;
    /**
     * Mask bit 0x1000 forces this to false.
     */
    public final boolean forbidShowMiviBexDialog;

    @NotNull
    public final String getBackBottomHintText() {
        return backBottomHintText;
    }

    @NotNull
    public final ArrayList<Pair<SearchType, String>> getChooseModeList() {
        return chooseModeList;
    }

    public final boolean isForbidShowMiviBexDialog() {
        return forbidShowMiviBexDialog;
    }

    @NotNull
    public final String getFrontBottomHintText() {
        return frontBottomHintText;
    }

    @NotNull
    public final String getPermissionHintText() {
        return permissionHintText;
    }

    @Nullable
    public final String getRoomId() {
        return roomId;
    }

    public final boolean isShowBalanceTip() {
        return showBalanceTip;
    }

    public final boolean isShowGridLines() {
        return showGridLines;
    }

    @Nullable
    public final String getTakeButtonText() {
        return takeButtonText;
    }

    @Nullable
    public final String getTakeTopHint() {
        return takeTopHint;
    }

    @NotNull
    public final TakeType getTakeType() {
        return takeType;
    }

    public final boolean isFromRoom() {
        return fromRoom;
    }

    public final boolean isShowRightHelp() {
        return showRightHelp;
    }

    /**
     * Stores each argument as given, with no checks and no copy of the list. A caller that keeps
     * the list can therefore still change this config's contents, equality and hash.
     */
    public TakeBusinessConfig(
            @NotNull ArrayList<Pair<SearchType, String>> chooseModeList,
            boolean isShowRightHelp,
            @NotNull String permissionHintText,
            @NotNull String backBottomHintText,
            @NotNull String frontBottomHintText,
            @NotNull TakeType takeType,
            boolean isFromRoom,
            @Nullable String roomId,
            boolean showGridLines,
            boolean showBalanceTip,
            @Nullable String takeButtonText,
            @Nullable String takeTopHint,
            boolean forbidShowMiviBexDialog
    ) {
        super();
        this.chooseModeList = chooseModeList;
        this.showRightHelp = isShowRightHelp;
        this.permissionHintText = permissionHintText;
        this.backBottomHintText = backBottomHintText;
        this.frontBottomHintText = frontBottomHintText;
        this.takeType = takeType;
        this.fromRoom = isFromRoom;
        this.roomId = roomId;
        this.showGridLines = showGridLines;
        this.showBalanceTip = showBalanceTip;
        this.takeButtonText = takeButtonText;
        this.takeTopHint = takeTopHint;
        this.forbidShowMiviBexDialog = forbidShowMiviBexDialog;
    }

    /**
     * Uses the default value for every trailing parameter whose bit is set in {@code mask}.
     */
    public TakeBusinessConfig(
            ArrayList chooseModeList,
            boolean isShowRightHelp,
            String permissionHintText,
            String backBottomHintText,
            String frontBottomHintText,
            TakeType takeType,
            boolean isFromRoom,
            String roomId,
            boolean showGridLines,
            boolean showBalanceTip,
            String takeButtonText,
            String takeTopHint,
            boolean forbidShowMiviBexDialog,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Example: mask 3840 (0xF00) sets bits 8 to 11. That turns showGridLines and
        // showBalanceTip true and both texts null, whatever was passed. Bit 12 stays clear, so
        // forbidShowMiviBexDialog keeps its argument.
        this(
                chooseModeList,
                isShowRightHelp,
                permissionHintText,
                backBottomHintText,
                frontBottomHintText,
                takeType,
                isFromRoom,
                roomId,
                (mask & 0x100) != 0 ? true : showGridLines,
                (mask & 0x200) != 0 ? true : showBalanceTip,
                (mask & 0x400) != 0 ? null : takeButtonText,
                (mask & 0x800) != 0 ? null : takeTopHint,
                (mask & 0x1000) != 0 ? false : forbidShowMiviBexDialog
        );
    }

    /**
     * Intrinsics.areEqual is true when both values are null, and otherwise calls equals on the
     * first. The list therefore compares element by element in order, so the same modes in another
     * order make two configs unequal. Booleans compare with ==.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else {
            // Any other type, including null, falls through to false.
            if (other instanceof TakeBusinessConfig) {
                TakeBusinessConfig that = (TakeBusinessConfig) other;
                if (Intrinsics.areEqual(this.chooseModeList, that.chooseModeList) &&
                        this.showRightHelp == that.showRightHelp &&
                        Intrinsics.areEqual(this.permissionHintText, that.permissionHintText) &&
                        Intrinsics.areEqual(this.backBottomHintText, that.backBottomHintText) &&
                        Intrinsics.areEqual(this.frontBottomHintText, that.frontBottomHintText) &&
                        Intrinsics.areEqual(this.takeType, that.takeType) &&
                        this.fromRoom == that.fromRoom &&
                        Intrinsics.areEqual(this.roomId, that.roomId) &&
                        this.showGridLines == that.showGridLines &&
                        this.showBalanceTip == that.showBalanceTip &&
                        Intrinsics.areEqual(this.takeButtonText, that.takeButtonText) &&
                        Intrinsics.areEqual(this.takeTopHint, that.takeTopHint) &&
                        this.forbidShowMiviBexDialog == that.forbidShowMiviBexDialog
                ) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Follows the usual 31-multiplier chain over the fields in equals order, so equal configs also
     * hash alike. Null references add 0, and booleans add 1 or 0. Example: an empty list hashes to
     * 1, so with showRightHelp true the first step gives 1 * 31 + 1 = 32. Int overflow simply
     * wraps.
     */
    @Override
    public int hashCode() {
        // The null checks here cover even the @NotNull fields, since nothing enforces those
        // annotations at runtime.
        ArrayList chooseModeList = this.chooseModeList;
        int result = ((chooseModeList != null ? chooseModeList.hashCode() : 0) * 31) + (this.showRightHelp ? 1 : 0);
        int partial = result * 31;
        String permissionHintText = this.permissionHintText;
        result = (permissionHintText != null ? permissionHintText.hashCode() : 0) + partial;
        String backBottomHintText = this.backBottomHintText;
        result = (backBottomHintText != null ? backBottomHintText.hashCode() : 0) + result * 31;
        String frontBottomHintText = this.frontBottomHintText;
        result = (frontBottomHintText != null ? frontBottomHintText.hashCode() : 0) + result * 31;
        TakeType takeType = this.takeType;
        result = (takeType != null ? takeType.hashCode() : 0) + result * 31;
        // From this line the multiply by 31 is written after each addition rather than before the
        // next one. The result is the same polynomial, ready for roomId.
        result = (result * 31 + (this.fromRoom ? 1 : 0)) * 31;
        String roomId = this.roomId;
        result = (result + (roomId != null ? roomId.hashCode() : 0)) * 31;
        result = (result + (this.showGridLines ? 1 : 0)) * 31;
        result = (result + (this.showBalanceTip ? 1 : 0)) * 31;
        String takeButtonText = this.takeButtonText;
        result = (result + (takeButtonText != null ? takeButtonText.hashCode() : 0)) * 31;
        String takeTopHint = this.takeTopHint;
        // The last boolean is added without a further multiply, which closes the chain.
        return ((result + (takeTopHint != null ? takeTopHint.hashCode() : 0)) * 31) + (this.forbidShowMiviBexDialog ? 1 : 0);
    }

    /**
     * Keys use the constructor parameter names isShowRightHelp and isFromRoom rather than the
     * field names, and nulls print as null.
     */
    @Override
    @NotNull
    public String toString() {
        return "TakeBusinessConfig(chooseModeList=" + this.chooseModeList +
                ", isShowRightHelp=" + this.showRightHelp +
                ", permissionHintText=" + this.permissionHintText +
                ", backBottomHintText=" + this.backBottomHintText +
                ", frontBottomHintText=" + this.frontBottomHintText +
                ", takeType=" + this.takeType +
                ", isFromRoom=" + this.fromRoom +
                ", roomId=" + this.roomId +
                ", showGridLines=" + this.showGridLines +
                ", showBalanceTip=" + this.showBalanceTip +
                ", takeButtonText=" + this.takeButtonText +
                ", takeTopHint=" + this.takeTopHint +
                ", forbidShowMiviBexDialog=" + this.forbidShowMiviBexDialog +
                ")";
    }
}
