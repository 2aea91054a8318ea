/*
 * Binds EncourageDialogAdapter into a laid-out RecyclerView and reads back the row texts to check
 * name truncation at the eight-character boundary. "abcdefgh" has 8 characters and stays whole,
 * while "abcdefghi" has 9 and becomes the first seven characters plus "..." before the fixed
 * suffix. Each row is cast straight to TextView, so the rows' root views are text views.
 */
package com.fenrozo.business.studyroom.dialog;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EncourageDialogAdapterTest {

    @Test
    public void namesLongerThanEightCharactersAreCutToSevenAndDots() {
        Context context = RuntimeEnvironment.getApplication();
        EncourageDialogAdapter adapter = new EncourageDialogAdapter();
        adapter.setList(Arrays.asList("abcdefgh", "abcdefghi"));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Measure and layout with exact sizes make the RecyclerView create its rows, so getChildAt
        // can return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);

        assertEquals("abcdefgh 给你加油了", ((TextView) list.getChildAt(0)).getText().toString());
        // Nine characters exceed eight: substring of seven, then "...", then the same suffix as
        // the first row.
        assertEquals("abcdefg... 给你加油了", ((TextView) list.getChildAt(1)).getText().toString());
    }
}
