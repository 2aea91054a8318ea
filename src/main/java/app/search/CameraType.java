/*
 * Four camera sources, each with an explicit int value from 1 to 4 that stays fixed even if the
 * constants are reordered.
 */
package app.search;

/**
 * 相机类型
 */
public enum CameraType {
    BACK_CAMERA(1),

    FRONT_CAMERA(2),

    BACK_ALBUM(3),

    FRONT_ALBUM(4);

    public final int value;

    CameraType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
