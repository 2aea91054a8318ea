/*
 * Drives the share dialogs on Robolectric activities and records callback order in events. One
 * test covers the copy dialog for a share token. Another covers channel names and icons plus the
 * video save dialog, a third TokenDialogFactory choosing a dialog class from a token's type and
 * status, and the last the image dialog's layout by bitmap shape. JUnit gives each test a new
 * instance and so a fresh events list, and the static channel config is cleared afterwards.
 */
package app.share.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.belnodex.edu.ei.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.sdk.share.core.api.ShareSdk;
import app.sdk.share.core.api.model.init.ShareSdkConfig;
import app.sdk.share.core.api.service.constants.ShareChannelConstants;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import com.fenrozo.business.share.config.WXShare;
import com.share.sdk.lib.core.api.dialog.TokenDialog;
import com.share.sdk.lib.core.api.model.StreamCopier;
import com.share.sdk.lib.core.api.model.StringUtils;
import com.share.sdk.lib.core.api.model.TokenInfo;
import k.i.f1.a.b.b.dialog.ShareConfig;
import k.i.f1.a.b.b.dialog.SharePanel;
import lib.social.share.sdk.core.api.model.ShareContent;
import share.panel.ChannelMeta;
import share.token.dialog.NoPicTokenDialog;
import share.token.dialog.TikTokTokenDialog;
import share.token.dialog.TokenDialogBase;
import share.token.dialog.factory.TokenDialogFactory;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogsTest {

    private final List<String> events = new ArrayList<>();

    private Activity activity() {
        // setup takes the activity through its create and resume steps; the AppCompat light theme
        // is then set on it for the dialogs it hosts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return activity;
    }

    @After
    public void tearDown() {
        // sShareConfig is static, so the WX entry put by the channel test would otherwise reach
        // later tests.
        ShareChannelConstants.sShareConfig.clear();
    }

    @Test
    public void copyDialogShowsTheTokenAndHidesEmptyTips() {
        ShareContent content = new ShareContent.Builder()
                .setTokenInfo(new StreamCopier("title", "#token#", "")).build();
        TokenCopyDialog dialog = new TokenCopyDialog(activity());
        dialog.prepare(content, new SharePanel.Callback() {
            @Override
            public void onResult(boolean isAccept) {
                events.add("copy " + isAccept);
            }

            @Override
            public void onDismiss() {
                events.add("dismiss");
            }
        });
        dialog.show();

        assertEquals("#token#", dialog.contentView.getText().toString());
        // With empty tips the tips view is INVISIBLE, which keeps its space, rather than GONE.
        assertEquals(View.INVISIBLE, dialog.tipsView.getVisibility());
        // Copy reports onResult(true) but leaves the dialog open; only the close icon dismisses
        // it, which adds dismiss as the second event.
        dialog.copyButton.performClick();
        assertTrue(dialog.isShowing());
        dialog.closeIcon.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("copy true", "dismiss"), events);
    }

    @Test
    public void channelNameComesFromTheRegisteredPlatformElseTheBuiltInOnes() {
        // as ShareService registers its platforms and starts the SDK
        ShareSdk.init(org.robolectric.RuntimeEnvironment.getApplication(),
                new ShareSdkConfig.Builder().build());
        // With this entry, WX resolves to the name WeChat and the wechat icon below.
        ShareChannelConstants.sShareConfig.put(ShareChannel.WX, WXShare.class.getName());

        assertEquals("WeChat", ChannelMeta.getChannelName(ShareChannel.WX));
        assertEquals(R.drawable.ui_standard_icon_wechat, ChannelMeta.getChannelIcon(ShareChannel.WX));
        // SMS has no entry in sShareConfig and still gets its built-in name.
        assertEquals("短信", ChannelMeta.getChannelName(ShareChannel.SMS));
        // The app's start (InitShareTask) registered WX and QQ; DingTalk has no platform.
        assertEquals("", ChannelMeta.getChannelName(ShareChannel.DINGDING));

        VideoSaveDialog dialog = new VideoSaveDialog(activity());
        dialog.prepare(new ShareContent.Builder().setChannel(ShareChannel.WX).build(),
                new ShareConfig.ShareGuideDialogListener() {
                    @Override
                    public void onResult(boolean on) {
                        events.add("save " + on);
                    }

                    @Override
                    public void onDismiss() {
                        events.add("dismiss");
                    }
                });
        dialog.show();
        // Saving reports onResult(true) with no dismiss event, so events holds only "save true".
        dialog.saveButton.performClick();
        assertEquals(List.of("save true"), events);
    }

    @Test
    public void recognisedTokenPicksItsDialogByTypeAndReportsTheTaps() {
        Activity activity = activity();
        // All three tokens below share this cover list, so only their type and status differ.
        List<TokenInfo.Image> cover = List.of(new TokenInfo.Image("https://example.invalid/c.png"));
        TokenDialogFactory factory = TokenDialogFactory.getInstance();
        // Type 4 with status 1 gives TikTokTokenDialog.
        assertTrue(factory.createDialog(activity, new TokenInfo(4, 1, "t", null, cover, null)) instanceof TikTokTokenDialog);
        // a token not yet reviewed (status 0) shows no picture whatever its type
        assertTrue(factory.createDialog(activity, new TokenInfo(4, 0, "t", null, cover, null)) instanceof NoPicTokenDialog);
        // An unknown type, 9, yields null instead of a dialog.
        assertEquals(null, factory.createDialog(activity, new TokenInfo(9, 1, "t", null, cover, null)));

        // Type 0 with button text "open" and a user, but no cover list.
        TokenInfo info = new TokenInfo(0, 1, "title", "open", null, new TokenInfo.User("Ann"));
        TokenDialogBase dialog = (TokenDialogBase) factory.createDialog(activity, info);
        // info and dismissListener are assigned to the dialog's fields directly before show.
        dialog.info = info;
        dialog.dismissListener = new TokenDialog.Listener() {
            @Override
            public void onClick(boolean dismiss, int clickType, TokenInfo clicked) {
                events.add("click " + clickType);
            }

            @Override
            public void onDismiss() {
                events.add("dismiss");
            }
        };
        dialog.show();
        assertEquals("open", dialog.tokenButton.getText().toString());
        dialog.tokenButton.performClick();
        dialog.closeIcon.performClick();
        dialog.dismiss();
        // The token button reports CLICK_TYPE_DETAIL and the close icon CLICK_TYPE_CLOSE, and the
        // single dismiss comes after both clicks.
        assertEquals(List.of("click " + StringUtils.CLICK_TYPE_DETAIL, "click " + StringUtils.CLICK_TYPE_CLOSE, "dismiss"), events);
    }

    @Test
    public void imageTokenDialogScrollsATallImageAndShowsAShortOneWhole() {
        Activity activity = activity();
        TokenImageShareDialog tall = new TokenImageShareDialog(activity);
        // 100 wide by 300 tall, three times as tall as wide, goes into the scrolling long-image
        // container.
        tall.bitmap = Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888);
        tall.token = new StreamCopier("title", "#token#", "");
        tall.show();
        assertEquals(View.VISIBLE, tall.longImageContainer.getVisibility());
        assertEquals(View.GONE, tall.tokenImage.getVisibility());
        // no tips: the content row goes
        assertEquals(View.GONE, tall.contentView.getVisibility());

        TokenImageShareDialog plain = new TokenImageShareDialog(activity);
        // 100 by 150, one and a half times as tall as wide, is shown whole in tokenImage; this
        // dialog gets no token.
        plain.bitmap = Bitmap.createBitmap(100, 150, Bitmap.Config.ARGB_8888);
        plain.show();
        assertEquals(View.GONE, plain.longImageContainer.getVisibility());
        assertEquals(View.VISIBLE, plain.tokenImage.getVisibility());
    }
}
