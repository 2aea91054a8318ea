/*
 * Robolectric test of LoadLayout switching between its loading and error panels. After loading,
 * then error, the progress view is hidden and the error title shows the string resource. A second
 * cycle keeps the same error view, and the error button's listener can hide the whole layout.
 */
package com.bytedance.eh.onlineclass.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadLayoutTest {

    @Test
    public void loadingThenErrorSwapsThePanelsAndTheErrorPanelIsInflatedOnce() {
        Context context = RuntimeEnvironment.getApplication();
        LoadLayout layout = new LoadLayout(context);

        layout.showLoading();
        assertEquals(View.VISIBLE, layout.findViewById(R.id.progress).getVisibility());

        layout.showError();
        View errorView = layout.errorView;
        assertEquals(View.GONE, layout.findViewById(R.id.progress).getVisibility());
        assertEquals(context.getString(R.string.load_error_title),
                ((TextView) errorView.findViewById(R.id.load_error_title)).getText().toString());

        layout.setErrorBtnClickListener(v -> layout.hide());
        layout.showLoading();
        layout.showError();
        // assertSame checks identity, so a newly inflated error view would fail even if it looked
        // identical.
        assertSame(errorView, layout.errorView);
        layout.errorBtnView.performClick();
        assertEquals(View.GONE, layout.getVisibility());
    }
}
