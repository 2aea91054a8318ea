/*
 * Checks, through their shared instances, that VersionComparator compares dotted versions part by
 * part and tests them against ranges, and that VersionChecker decides compatibility.
 */
package k.i.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionComparatorTest {

    @Test
    public void dottedVersionsCompareByPartAndTrailingZerosAreEqual() {
        VersionComparator c = VersionComparator.instance;
        // Parts compare as numbers, so 4 is below 10 even though "4" sorts after "10" as text.
        assertTrue(c.compare("1.4", "1.10") < 0);
        assertTrue(c.compare("10", "9") > 0);
        assertEquals(0, c.compare("1.2.0", "1.2"));
        // The missing third part acts as 0, as the trailing-zero case shows, and the result equals
        // 0 − 3.
        assertEquals(-3, c.compare("1.2", "1.2.3"));
        // unparsable parts fall back to string order
        assertEquals("1.a".compareTo("1.b"), c.compare("1.a", "1.b"));
    }

    @Test
    public void rangeBoundsAreInclusiveAndZeroIsOpen() {
        VersionComparator c = VersionComparator.instance;
        // Both bounds are inclusive: 2.0 is inside "1.0-2.0", while 2.1 is outside.
        assertTrue(c.isWithinRange("2.0", "1.0-2.0"));
        assertFalse(c.isWithinRange("2.1", "1.0-2.0"));
        // An upper bound of 0 leaves the range open above.
        assertTrue(c.isWithinRange("5.0", "1.0-0"));
        // A null version is inside only when the lower bound is 0 as well.
        assertTrue(c.isWithinRange(null, "0-0"));
        assertFalse(c.isWithinRange(null, "1.0-0"));
        // A bound with no "-" is not treated as a range.
        assertFalse(c.isWithinRange("1.0", "1.0"));
    }

    @Test
    public void compatibleNeedsSameMajorAndAtLeastTheMinor() {
        VersionChecker v = VersionChecker.instance;
        assertTrue(v.isVersionCompatible("12", "9"));
        // Same major 2, and minor 5 is at least 3, so the versions are compatible.
        assertTrue(v.isVersionCompatible("2.5.0", "2.3.9"));
        // Majors 3 and 2 differ, so the versions are not compatible.
        assertFalse(v.isVersionCompatible("3.5.0", "2.3.0"));
        assertFalse(v.isVersionCompatible("2.5", "2.3.0"));
        assertFalse(v.isVersionCompatible("", "1.0.0"));
    }
}
