/*
 * Checks that invoking PlatformUrlOpener appends a platform query parameter, naming the clicked
 * channel, to the share content's target URL.
 */
package k.c0.c.m.miniprogram;

import static org.junit.Assert.assertEquals;

import app.share.sdk.lib.core.api.channel.ShareChannel;
import k.i.f1.a.b.b.share.ChannelItem;
import lib.social.share.sdk.core.api.model.ShareContent;
import share.channel.TypedChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformUrlOpenerTest {

    @Test
    public void clickedPlatformIsAddedToTheTargetUrl() {
        ShareContent content = new ShareContent.Builder().setTargetUrl("https://example.com/page?id=7").build();
        ChannelItem wx = new TypedChannel(ShareChannel.WX);
        // The same content object is passed twice and read back afterwards. Its URL already has
        // "?id=7", so the new parameter is joined with "&".
        new PlatformUrlOpener(content, content, wx).invoke();
        assertEquals("https://example.com/page?id=7&platform=" + ShareChannel.WX, content.getTargetUrl());

        ShareContent noItem = new ShareContent.Builder().setTargetUrl("https://example.com/").build();
        // With no channel item, the value is the text "null", and a URL with no query gets "?" in
        // front of the parameter.
        new PlatformUrlOpener(noItem, noItem, null).invoke();
        assertEquals("https://example.com/?platform=null", noItem.getTargetUrl());
    }
}
