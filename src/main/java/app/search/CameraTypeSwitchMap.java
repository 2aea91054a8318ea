/*
 * Maps each CameraType ordinal to the case number read by toSdkInfoCameraTypeValue; the table is
 * filled once when the class loads.
 */
package app.search;

/**
 * CameraType 的分支映射表
 */
public final class CameraTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[CameraType.values().length];

    static {
        // Example: BACK_ALBUM has ordinal 2, so slot 2 holds case 1.
        $EnumSwitchMapping$0[CameraType.BACK_ALBUM.ordinal()] = 1;
        $EnumSwitchMapping$0[CameraType.BACK_CAMERA.ordinal()] = 2;
        $EnumSwitchMapping$0[CameraType.FRONT_CAMERA.ordinal()] = 3;
        $EnumSwitchMapping$0[CameraType.FRONT_ALBUM.ordinal()] = 4;
    }
}
