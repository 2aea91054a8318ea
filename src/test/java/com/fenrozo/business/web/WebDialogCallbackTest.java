/*
 * Builds WebDialogCallback with a Kotlin function, or null, as its first argument and nulls for
 * the other two, then calls onClose once. The second test passes if onClose returns without
 * throwing.
 */
package com.fenrozo.business.web;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.webdialog.WebDialogMaterial;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class WebDialogCallbackTest {

    @Test
    public void closingTheWebDialogRunsTheCallerCallbackOnce() {
        // A one-element array lets the lambda change a count it captures.
        final int[] runs = {0};
        WebDialogCallback callback = new WebDialogCallback(() -> {
            runs[0]++;
            return Unit.INSTANCE;
        }, null, null);
        WebDialogMaterial material = new WebDialogMaterial("https://example.com/op", "7", "meta", false, null);

        callback.onClose(material);

        assertEquals(1, runs[0]);
    }

    @Test
    public void closingWithoutCallbackOnlyReports() {
        WebDialogCallback callback = new WebDialogCallback(null, null, null);
        callback.onClose(new WebDialogMaterial("https://example.com/op", "7", "meta", false, null));
    }
}
