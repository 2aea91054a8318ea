/*
 * Checks MiniProgramShareParser.parseShare on share extras JSON, and MiniProgramShareValidator on
 * the config it yields. The WeChat entry under miniprogram becomes a MiniProgramShare with
 * userName, path, type and switch, while the image URL and title come from top-level keys. Without
 * a path no config is made, the image URL is empty, and the page title passed in replaces
 * miniProgramTitle.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch$MiniProgramShare;

import k.c0.c.m.miniprogram.MiniProgramShareInfo;
import k.c0.c.m.miniprogram.MiniProgramShareValidator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MiniProgramShareParserTest {

    @Test
    public void wechatMiniProgramIsReadFromTheShareExtras() throws Exception {
        JSONObject extra = new JSONObject("{\"miniprogram\":{\"wechat\":{\"userName\":\"gh_1\",\"path\":\"pages/a\","
                + "\"miniprogramType\":2,\"switch\":true}},\"miniProgramImgUrl\":\"https://img\",\"miniProgramTitle\":\"Mini\"}");

        MiniProgramShareInfo info = MiniProgramShareParser.INSTANCE.parseShare(extra, "Page");

        PB_Ehs_ImageSearch$MiniProgramShare share = info.getShareConfig();
        assertEquals("gh_1", share.userName);
        assertEquals("pages/a", share.path);
        assertEquals(2, share.miniprogramType);
        // switch is a Java keyword, so the JSON key switch lands in the field switch_.
        assertTrue(share.switch_);
        assertEquals("https://img", info.getMiniProgramImgUrl());
        assertEquals("Mini", info.getMiniProgramTitle());
        // A config with userName, path, type and switch set passes validation.
        assertTrue(MiniProgramShareValidator.isValidShareConfig(share));
    }

    @Test
    public void withoutAPathThereIsNoMiniProgramAndThePageTitleStays() throws Exception {
        JSONObject extra = new JSONObject("{\"miniprogram\":{\"wechat\":{\"userName\":\"gh_1\"}},\"miniProgramTitle\":\"Mini\"}");

        MiniProgramShareInfo info = MiniProgramShareParser.INSTANCE.parseShare(extra, "Page");

        assertNull(info.getShareConfig());
        assertEquals("", info.getMiniProgramImgUrl());
        // The extras carry miniProgramTitle "Mini", yet once the config is dropped the second
        // argument, "Page", is the title.
        assertEquals("Page", info.getMiniProgramTitle());
        // A MiniProgramShare with no fields set fails validation.
        assertFalse(MiniProgramShareValidator.isValidShareConfig(new PB_Ehs_ImageSearch$MiniProgramShare()));
    }
}
