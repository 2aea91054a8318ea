package com.fenrozo.business.valnetro.dictionary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belnodex.edu.ei.R;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChineseDetail;
import com.fenrozo.business.valnetro.widget.WordGroupTabLayout;
import com.fenrozo.commonbusiness.service.dictionary.IValneTroService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.card.core.args.DictionaryArgs;
import app.card.core.args.LaunchType;
import app.service.locator.ServiceLocator;

/** The Chinese word card, as the dictionary lookup asks the service for it, opens with its word tabs and the word's radical and structure rows. */
@RunWith(RobolectricTestRunner.class)
public class ChnWordFragmentTest {

    @Test
    public void theChineseWordCardOpensWithItsWordTabs() {
        ArrayList<Model_Ai_Dict$ChineseDetail> details = new ArrayList<>();
        Model_Ai_Dict$ChineseDetail detail = new Model_Ai_Dict$ChineseDetail();
        detail.radical = "日";
        detail.structure = "左右结构";
        details.add(detail);
        DictionaryArgs.ChineseDetailArgs args = new DictionaryArgs.ChineseDetailArgs(0, details,
                new LaunchType.Point("SCREEN", "m1", 1, null), "字");
        Fragment card = (Fragment) ServiceLocator.getService(IValneTroService.class).getChineseWordFragment(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();

        WordGroupTabLayout tabs = card.requireView().findViewById(R.id.tl_card_word_change);
        assertNotNull(tabs);
        // The radical and structure rows: each title, then the word's value.
        shadowOf(Looper.getMainLooper()).idle();
        View view = card.requireView();
        assertEquals("部首", ((TextView) view.findViewById(R.id.tv_chinese_bushou_title)).getText().toString());
        assertEquals("日", ((TextView) view.findViewById(R.id.tv_chinese_bushou_content)).getText().toString());
        assertEquals("结构", ((TextView) view.findViewById(R.id.tv_chinese_jiegou_title)).getText().toString());
        assertEquals("左右结构", ((TextView) view.findViewById(R.id.tv_chinese_jiegou_content)).getText().toString());
    }
}
