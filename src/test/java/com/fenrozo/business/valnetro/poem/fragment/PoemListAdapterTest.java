/*
 * Binds two poem previews under one header in a RecyclerView that is measured and laid out by
 * hand, then reads the second poem's row. The helper fills only the title, dynasty, author and a
 * fixed first sentence.
 */
package com.fenrozo.business.valnetro.poem.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;
import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemItemPreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PoemListAdapterTest {
    private static Model_Ai_Poem$PoemItemPreview poem(String title, String dynasty, String author) {
        Model_Ai_Poem$PoemItemPreview item = new Model_Ai_Poem$PoemItemPreview();
        item.title = title;
        item.dynasty = dynasty;
        item.authorName = author;
        item.firstSentence = "first";
        return item;
    }

    @Test
    public void rowsAreNumberedFromOneBelowTheHeader() {
        Context context = RuntimeEnvironment.getApplication();
        PoemListAdapter adapter = new PoemListAdapter();
        // The header takes adapter position 0, so the poems sit at positions 1 and 2.
        adapter.addHeaderView(new TextView(context));
        adapter.setList(Arrays.asList(poem("静夜思", "唐", "李白"), poem("春晓", "", "孟浩然")));

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // The list has no window, so nothing lays it out; the explicit measure and layout make
        // LinearLayoutManager create and bind the rows, and without them getChildCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 1200);

        assertEquals(3, list.getChildCount());
        // Child 2 is the second poem: adapter position 2 minus one header is list index 1, shown
        // as "2".
        View second = list.getChildAt(2);
        assertEquals("2", ((TextView) second.findViewById(R.id.tv_index_poem)).getText().toString());
        assertEquals("春晓", ((TextView) second.findViewById(R.id.tv_title_poem)).getText().toString());
        // An empty dynasty still gets the slash.
        assertEquals("/孟浩然", ((TextView) second.findViewById(R.id.tv_author_poem)).getText().toString());
    }
}
