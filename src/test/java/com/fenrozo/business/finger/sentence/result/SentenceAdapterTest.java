/*
 * Binds one-row SentenceAdapter lists through an activity and checks what an English row and a
 * Chinese row show. bind asks the adapter for the row's view type, creates a holder under a
 * FrameLayout and binds it, which are the adapter calls a RecyclerView makes. The speaker listener
 * records each item it is asked to play in spoken, so a click on a row's icon can be checked by
 * identity.
 */
package com.fenrozo.business.finger.sentence.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belnodex.edu.ei.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixSentenceCnResult;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixSentenceEnResult;
import com.fenrozo.business.voiceassistant.widget.TTSIcon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import speech.callback.SpeechListener;
import speech.model.SpeechResult;

@RunWith(RobolectricTestRunner.class)
public class SentenceAdapterTest {

    /**
     * JUnit builds a new instance for each test method, so each test starts with an empty list.
     */
    private final List<SpeechResult> spoken = new ArrayList<>();

    /**
     * Ignores the report flag and records only the item.
     */
    private final SpeechListener speaker = (item, isNeedReport) -> spoken.add(item);

    @Test
    public void anEnglishRowShowsTheSentenceAndItsTranslationAndAPlayingRowAnimatesItsIcon() {
        PB_QuerySdk$BralaRixSentenceEnResult en = new PB_QuerySdk$BralaRixSentenceEnResult();
        en.text = "Good morning.";
        en.translation = "早上好。";
        SpeechResult.BralaRixEnResult item = new SpeechResult.BralaRixEnResult(en, "m1", "s1", 1);
        // The row is set finished before the adapter sees it, the state in which this test expects
        // the icon to show as playing.
        item.setFinished(true);
        List<SpeechResult> rows = new ArrayList<>();
        rows.add(item);
        SentenceAdapter adapter = new SentenceAdapter(rows, speaker);

        BaseViewHolder holder = bind(adapter, 0);

        assertEquals("Good morning.", ((TextView) holder.getView(R.id.original)).getText().toString());
        assertEquals("早上好。", ((TextView) holder.getView(R.id.translate)).getText().toString());
        assertTrue(((TTSIcon) holder.getView(R.id.icon_nlg)).playing);
    }

    @Test
    public void aChineseRowShowsItsTextAndItsIconReplaysTheSentence() {
        PB_QuerySdk$BralaRixSentenceCnResult cn = new PB_QuerySdk$BralaRixSentenceCnResult();
        cn.text = "床前明月光";
        // Unlike the English row, this row is never set finished, and its icon is expected not to
        // be playing.
        SpeechResult.BralaRixCnResult item = new SpeechResult.BralaRixCnResult(cn, "m2", "s2", 0);
        List<SpeechResult> rows = new ArrayList<>();
        rows.add(item);
        SentenceAdapter adapter = new SentenceAdapter(rows, speaker);

        BaseViewHolder holder = bind(adapter, 0);
        TTSIcon icon = holder.getView(R.id.icon_nlg);

        assertEquals("床前明月光", ((TextView) holder.getView(R.id.original)).getText().toString());
        assertFalse(icon.playing);
        // The click must hand the listener this item exactly once. The == check proves it is the
        // same object.
        icon.performClick();
        assertEquals(1, spoken.size());
        assertTrue(spoken.get(0) == item);
    }

    private static BaseViewHolder bind(SentenceAdapter adapter, int position) {
        // The activity gives the row layouts a themed context to inflate from.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        // The view type comes from the adapter, so the holder gets the layout the adapter would
        // choose for that position.
        BaseViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }
}
