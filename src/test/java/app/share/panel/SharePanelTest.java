/*
 * Builds share panels on a Robolectric FragmentActivity and records listener calls in events. Two
 * tests bind AskFriendsSharePanel with a count in ShareExtras and check its title, a WeChat tap
 * and cancel. The third binds DefaultSharePanelFactory with rows of channels and checks the grid's
 * item count, the cancel text, and that tapping a grid cell reports its channel.
 */
package app.share.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.sdk.share.core.api.model.panel.PanelParams;
import app.share.defaultpanel.DefaultSharePanelFactory;
import app.share.panel.askfriends.AskFriendsSharePanel;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import k.i.f1.a.b.b.share.ChannelItem;
import lib.social.share.sdk.core.api.model.ShareContent;
import lib.social.share.sdk.core.api.model.ShareExtras;
import share.channel.TypedChannel;

@RunWith(RobolectricTestRunner.class)
public class SharePanelTest {

    private final List<String> events = new ArrayList<>();

    /**
     * The listener only records calls and never dismisses, so any closing the tests see comes from
     * the panel itself.
     */
    private final share.panel.SharePanel.Listener listener = new share.panel.SharePanel.Listener() {
        @Override
        public void onChannelSelected(View panelView, boolean autoDismiss, ChannelItem channel) {
            events.add("selected " + channel.getChannelType());
        }

        @Override
        public void onDismiss() {
            events.add("dismiss");
        }
    };

    private FragmentActivity activity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return activity;
    }

    /** The ask-friends sheet as ShareServiceImpl.showAskFirendsSharePanel fills it: the count rides in the extras. */
    private SharePanel askFriends(Activity activity, int count) {
        ShareExtras extras = new ShareExtras();
        extras.setCount(count);
        ShareContent content = new ShareContent.Builder().setTitle("t").setExtraParams(extras).build();
        SharePanel panel = new AskFriendsSharePanel();
        // The count travels in the content's extras; no channel rows are passed, and listener
        // receives the callbacks.
        panel.bind(new PanelParams.Builder(activity).setContent(content).setSharePanel(panel).build(), null, listener);
        panel.show();
        return panel;
    }

    @Test
    public void askFriendsSheetNamesTheCountAndHandsWeChatToTheListener() {
        FragmentActivity activity = activity();
        SharePanel panel = askFriends(activity, 250);
        assertTrue(panel.isShowing());
        TextView title = panel.dialog.findViewById(R.id.tv_title);
        // the count goes through ScaleFormatter (hundredths): 250 shows as 2.5
        assertEquals(activity.getString(R.string.share_ask_friends_dialog_title, "2.5"), title.getText().toString());

        panel.dialog.findViewById(R.id.ll_share_wechat).performClick();
        // The WeChat row reports WX as the selected channel.
        assertEquals(Collections.singletonList("selected WX"), events);
        // picking a channel leaves the sheet to the listener
        assertTrue(panel.isShowing());

        panel.dialog.findViewById(R.id.cancel_btn).performClick();
        // Cancel closes the panel and reports dismiss after the earlier selection.
        assertFalse(panel.isShowing());
        assertEquals(Arrays.asList("selected WX", "dismiss"), events);
    }

    @Test
    public void askFriendsSheetWithoutCountFallsBackToShareTo() {
        FragmentActivity activity = activity();
        // A count of 0 leaves the title with no count to show.
        SharePanel panel = askFriends(activity, 0);
        TextView title = panel.dialog.findViewById(R.id.tv_title);
        // With no count, the title is the plain share_share_to string instead of the formatted
        // ask-friends title.
        assertEquals(activity.getString(R.string.share_share_to), title.getText().toString());
    }

    @Test
    public void defaultSheetListsTheChannelsInOneGrid() {
        FragmentActivity activity = activity();
        List<List<ChannelItem>> rows = new ArrayList<>();
        // Two rows, WX and QQ and then SYSTEM, are flattened into one grid of 3 adapter items in
        // that order.
        rows.add(Arrays.asList(new TypedChannel(ShareChannel.WX), new TypedChannel(ShareChannel.QQ)));
        rows.add(Collections.singletonList(new TypedChannel(ShareChannel.SYSTEM)));
        SharePanel panel = new DefaultSharePanelFactory();
        // No content is set here, only the cancel text, which the cancel button then shows.
        panel.bind(new PanelParams.Builder(activity).setCancelText("Close").build(), rows, listener);
        panel.show();
        RecyclerView grid = panel.dialog.findViewById(R.id.recycler_view);
        assertEquals(3, grid.getAdapter().getItemCount());
        TextView cancel = panel.dialog.findViewById(R.id.cancel_btn);
        assertEquals("Close", cancel.getText().toString());

        // The grid has no child views until it is measured and laid out, here 1080 wide exactly
        // and up to 1920 tall; idling the main looper then runs pending work before the click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        // Child 2 is the third channel, SYSTEM, so the second row's item follows the first row's
        // two.
        grid.getChildAt(2).performClick();
        assertEquals(Collections.singletonList("selected SYSTEM"), events);
    }
}
