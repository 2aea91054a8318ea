/*
 * Checks under Robolectric that the verification code field reports a code to its listener only
 * once it holds four figures, and that longer input is cut to four figures and reported once. Each
 * test builds its field with codeField, whose callback appends every reported code to the codes
 * list that the assertions read.
 */
package com.fenrozo.business.login;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;

import com.fenrozo.business.login.view.VerificationCodeEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.input.callback.TextInputListener;

@RunWith(RobolectricTestRunner.class)
public class VerificationCodeEditTextTest {
    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> codes = new ArrayList<>();

    private VerificationCodeEditText codeField() {
        VerificationCodeEditText field = new VerificationCodeEditText(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light));
        field.setOnVerificationCodeChangedListener(new TextInputListener.Callback() {
            @Override
            public void onText(CharSequence text) {
                codes.add(text.toString());
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        });
        return field;
    }

    @Test
    public void fourFiguresReportTheCode() {
        VerificationCodeEditText field = codeField();
        field.setText("12");
        // Two figures are not a full code, so nothing is reported yet.
        assertEquals(0, codes.size());
        field.setText("1234");
        assertEquals(List.of("1234"), codes);
    }

    @Test
    public void longerInputIsCutToTheFiguresAndReported() {
        VerificationCodeEditText field = codeField();
        field.setText("123456");
        assertEquals("1234", field.getText().toString());
        assertEquals(List.of("1234"), codes);
    }
}
