package finger.taptrack;

/**
 * Rotation of a captured photo or preview frame as a count of quarter turns (0 to 3), as
 * CapturedPhoto and PreviewFrame carry it; 1 and 3 are the sideways ones.
 */
public final class FingerRotation {

    private FingerRotation() {
    }

    /** Quarter turns to degrees: 0, 90, 180 or 270. */
    public static int toDegrees(int rotation) {
        return ((rotation % 4) + 4) % 4 * 90;
    }
}
