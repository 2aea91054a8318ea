/*
 * Two Robolectric tests drive the Chinese word card through its real entry points. The first
 * builds detail args holding one detail, takes the card from IValneTroService via ServiceLocator,
 * adds it to a plain FragmentActivity and reads its views. The second points ServiceFactory at
 * StandInServer, starts HalfScreenActivity on the multi-word list card, taps a tag, and polls
 * until a ChnWordFragment appears in the activity's fragment manager. The base URL is process-wide
 * state, so reset clears it after each test.
 */
package com.fenrozo.business.valnetro.dictionary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belnodex.edu.ei.R;
import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$DictionaryList;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChinesePreview;
import com.fenrozo.business.valnetro.widget.TagContainerView;
import com.fenrozo.business.voiceassistant.card.HalfScreenActivity;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChineseDetail;
import com.fenrozo.business.valnetro.widget.WordGroupTabLayout;
import com.fenrozo.commonbusiness.service.dictionary.IValneTroService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.card.core.args.DictionaryArgs;
import app.card.core.args.LaunchType;
import app.service.locator.ServiceLocator;
import rpc.core.ServiceFactory;
import standin.server.StandInServer;

/**
 * The Chinese word card, as the dictionary lookup asks the service for it, opens with its word tabs and the word's
 * radical and structure rows; a word tapped on the word list card opens with its detail from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChnWordFragmentTest {

    @Test
    public void theChineseWordCardOpensWithItsWordTabs() {
        ArrayList<Model_Ai_Dict$ChineseDetail> details = new ArrayList<>();
        Model_Ai_Dict$ChineseDetail detail = new Model_Ai_Dict$ChineseDetail();
        detail.radical = "日";
        detail.structure = "左右结构";
        details.add(detail);
        // Of these args, only the detail list is checked later; the radical and structure set
        // above are the values the card's rows must show.
        DictionaryArgs.ChineseDetailArgs args = new DictionaryArgs.ChineseDetailArgs(0, details,
                new LaunchType.Point("SCREEN", "m1", 1, null), "字");
        Fragment card = (Fragment) ServiceLocator.getService(IValneTroService.class).getChineseWordFragment(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // commitNow runs the transaction synchronously, so requireView() below already has a view;
        // a plain commit would leave the view uncreated until the looper ran.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();

        WordGroupTabLayout tabs = card.requireView().findViewById(R.id.tl_card_word_change);
        assertNotNull(tabs);
        // The radical and structure rows: each title, then the word's value.
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the paused main looper first runs the work the card posted, and the rows are read
        // only after that.
        View view = card.requireView();
        assertEquals("部首", ((TextView) view.findViewById(R.id.tv_chinese_bushou_title)).getText().toString());
        assertEquals("日", ((TextView) view.findViewById(R.id.tv_chinese_bushou_content)).getText().toString());
        assertEquals("结构", ((TextView) view.findViewById(R.id.tv_chinese_jiegou_title)).getText().toString());
        assertEquals("左右结构", ((TextView) view.findViewById(R.id.tv_chinese_jiegou_content)).getText().toString());
    }

    @After
    public void reset() {
        // Runs after each test; without it, the second test's base URL would stay set for any
        // later test in the JVM.
        ServiceFactory.setBaseUrl(null);
    }

    @Test
    public void aWordTappedOnTheWordListCardOpensItsWordCardWithTheServersDetail() throws Exception {
        ServiceFactory.setBaseUrl(StandInServer.get().url());
        Model_Ai$DictionaryList list = new Model_Ai$DictionaryList();
        list.template = "raw_item";
        list.dictionaryType = "chinese";
        list.chinesePreviews = new ArrayList<>();
        for (String word : new String[] {"明", "名"}) {
            Model_Ai_Dict$ChinesePreview preview = new Model_Ai_Dict$ChinesePreview();
            // At index 1 is "名" with id 1201; it is the tag tapped below and the word the final
            // assertions expect.
            preview.id = word.equals("名") ? 1201 : 1202;
            preview.word = word;
            preview.pinyin = "míng";
            list.chinesePreviews.add(preview);
        }
        // HalfScreenActivity gets the list card's class and args as extras; the tag container
        // looked up below sits in that card's view.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HalfScreenActivity.class)
                .putExtra("extra_card_class", ChineseMultiWordsListFragment.class)
                .putExtra("extra_card_data", new DictionaryArgs.ChineseListArgs(list, new LaunchType.WordQuery("m1"), null));
        HalfScreenActivity host = Robolectric.buildActivity(HalfScreenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TagContainerView tags = host.findViewById(R.id.container_chinese_select_multi_words_tags);
        assertEquals(2, tags.getChildCount());

        // Child 1 is the second preview, "名".
        tags.getChildAt(1).performClick();
        ChnWordFragment card = null;
        // The server answers off the main thread, so each round sleeps 20 ms in real time and then
        // idles the main looper to deliver results; 250 rounds give about five seconds before the
        // null check fails.
        for (int i = 0; i < 250 && card == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
                // A non-matching fragment keeps the earlier value, so the loop ends once any
                // ChnWordFragment is present.
                card = fragment instanceof ChnWordFragment ? (ChnWordFragment) fragment : card;
            }
        }
        assertNotNull("the word card opens", card);
        DictionaryArgs.ChineseDetailArgs shown = (DictionaryArgs.ChineseDetailArgs) card.getExtraCardDataOrNull();
        assertEquals(1, shown.getDetails().size());
        assertEquals("名", shown.getDetails().get(0).word);
        // The previews carry no group words, so "名字" must arrive with the fetched detail.
        assertTrue(shown.getDetails().get(0).groupWords.contains("名字"));
    }
}
