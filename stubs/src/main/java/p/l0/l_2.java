package p.l0;

import kotlin.ranges.RangesKt;

/**
 * Stands in for p.l0.l_2, the shrunk copy of kotlin.ranges.RangesKt that the Kotlin sources still import.
 * Each member hands on to RangesKt: a = coerceAtLeast (two values) or coerceIn (three), b = coerceAtMost.
 */
public final class l_2 {
    private l_2() {
    }

    public static int a(int value, int minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static float a(float value, float minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static int a(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int b(int value, int maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }

    public static float b(float value, float maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }
}
