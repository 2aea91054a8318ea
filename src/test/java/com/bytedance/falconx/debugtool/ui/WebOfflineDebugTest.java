/*
 * Robolectric tests of the web offline debug screens, which read the static rule and match lists
 * in WebOfflineStore. The debug activity's two buttons start the rule and match screens. The rule
 * screen lets the user choose an offline URI and lists the patterns of the first rule holding it.
 * The match screen lists each stored result with its message. The store is static and shared, so
 * the @After step empties both lists, and entries from one test cannot leak into the next.
 */
package com.bytedance.falconx.debugtool.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.belnodex.edu.ei.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.regex.Pattern;

import shared.modules.weboffline.debug.WebOfflineStore;
import shared.modules.weboffline.debug.rules.WebOfflineRule;

@RunWith(RobolectricTestRunner.class)
public class WebOfflineDebugTest {

    @After
    public void clearStore() {
        // Both lists are static, so without clearing, the added rule and match would remain for
        // later tests.
        WebOfflineStore.rules.clear();
        WebOfflineStore.matches.clear();
    }

    @Test
    public void debugScreenOpensRuleAndMatchScreens() {
        WebOfflineDebugActivity debug = Robolectric.buildActivity(WebOfflineDebugActivity.class).setup().get();
        debug.findViewById(R.id.rule).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // match screen's start.
        assertEquals(WebOfflineRuleActivity.class.getName(), shadowOf(debug).getNextStartedActivity().getComponent().getClassName());
        debug.findViewById(R.id.match).performClick();
        assertEquals(WebOfflineMatchActivity.class.getName(), shadowOf(debug).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosingAnOfflineUriShowsThePatternsOfTheFirstRuleHoldingIt() {
        // A rule with no URIs comes first; its pattern never appears, showing that the screen
        // skips it.
        WebOfflineStore.rules.add(new WebOfflineRule(null, Arrays.asList(Pattern.compile("skipped"))));
        WebOfflineStore.rules.add(new WebOfflineRule(Arrays.asList(Uri.parse("https://a.example/offline")),
                Arrays.asList(Pattern.compile("^https://a\\.example/.*"), Pattern.compile("\\.js$"))));
        WebOfflineRuleActivity screen = Robolectric.buildActivity(WebOfflineRuleActivity.class).setup().get();
        screen.findViewById(R.id.select).performClick();
        AlertDialog chooser = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Item 0 resolves to the second rule's URI, as the assertions below show.
        shadowOf(chooser).clickOnItem(0);

        assertEquals("https://a.example/offline", ((TextView) screen.findViewById(R.id.offline)).getText().toString());
        ListView list = screen.findViewById(R.id.listView);
        // Two rows, one per pattern of the chosen rule. Row 1 shows the second pattern's source
        // text.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("\\.js$", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
    }

    @Test
    public void matchScreenListsEachResultWithItsMessage() {
        WebOfflineStore.matches.add(new WebOfflineStore.MatchResult(false, "https://b.example/x.js", "no rule"));
        WebOfflineMatchActivity screen = Robolectric.buildActivity(WebOfflineMatchActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        // Each row carries its message in the msg view.
        TextView msg = list.getAdapter().getView(0, null, list).findViewById(R.id.msg);
        assertEquals("no rule", msg.getText().toString());
    }
}
