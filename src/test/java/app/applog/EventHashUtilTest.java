/*
 * Checks EventHashUtil.buildParamsMd5, which digests a list of EventConfig entries into a
 * 32-character MD5 hex string. The digest does not depend on the order of the events or of the
 * JSON keys, nested keys included, but it changes when a value changes.
 */
package app.applog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.applog.cache.EventConfig;
import app.applog.cache.EventHashUtil;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventHashUtilTest {

    @Test
    public void digestIgnoresEventAndKeyOrderButNotValues() {
        String one = EventHashUtil.buildParamsMd5(Arrays.asList(
                new EventConfig("enter", "{\"b\":1,\"a\":{\"y\":2,\"x\":3}}"),
                new EventConfig("leave", null)));
        String two = EventHashUtil.buildParamsMd5(Arrays.asList(
                new EventConfig("leave", ""),
                new EventConfig("enter", "{\"a\":{\"x\":3,\"y\":2},\"b\":1}")));
        assertEquals(one, two);
        assertEquals(32, one.length());
        // The digest equals md5 of the map text with events and keys sorted, where both a null and
        // an empty params string appear as null.
        assertEquals(EventHashUtil.md5("{enter={a={x=3, y=2}, b=1}, leave=null}"), one);
        // Changing only b from 1 to 2 gives a different digest.
        assertNotEquals(one, EventHashUtil.buildParamsMd5(Arrays.asList(
                new EventConfig("enter", "{\"a\":{\"x\":3,\"y\":2},\"b\":2}"),
                new EventConfig("leave", null))));
        // md5 of null gives the empty string rather than throwing.
        assertEquals("", EventHashUtil.md5(null));
    }
}
