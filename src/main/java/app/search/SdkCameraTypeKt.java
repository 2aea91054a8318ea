/*
 * Converts a CameraType to the string "1" or "0" by looking up its case number in
 * CameraTypeSwitchMap.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SdkCameraTypeKt {

    /**
     * 前置相机与前置相册为 "1"，其余为 "0"
     */
    @NotNull
    public static final String toSdkInfoCameraTypeValue(@NotNull CameraType $this$toSdkInfoCameraTypeValue) {
        Intrinsics.checkNotNullParameter($this$toSdkInfoCameraTypeValue, "$this$toSdkInfoCameraTypeValue");
        // Example: FRONT_ALBUM has ordinal 3 and the table gives 4, so the result is "1".
        // BACK_CAMERA gives 2 and falls through to default.
        switch (CameraTypeSwitchMap.$EnumSwitchMapping$0[$this$toSdkInfoCameraTypeValue.ordinal()]) {
            case 3:
            case 4:
                return "1";
            default:
                return "0";
        }

    }
}
