/*
 * Checks that toShrinkUri rewrites only urls carrying a ~tplv- part, turning a 500 by 10 request
 * into a tt-shrink:720:360 spec, returns null for a plain url, and that appendQueries adds a query
 * with "&" when one exists.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.common2.ImageUrlShrinker;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageUrlShrinkerTest {

    @Test
    public void tplvUrlGetsBucketedShrinkSpecOthersNone() {
        assertEquals("https://p.example/img~tplv-tt-shrink:720:360.png",
                ImageUrlShrinker.INSTANCE.toShrinkUri("https://p.example/img~tplv-obj.png", 500, 10).toString());
        assertNull(ImageUrlShrinker.INSTANCE.toShrinkUri("https://p.example/img.png", 500, 10));
        assertEquals("a?x=1&y=2", UrlUtils.INSTANCE.appendQueries("a?x=1", Collections.singletonMap("y", "2")));
    }
}
