/*
 * Tests OCRResult against hand-built word-info responses. A result is valid only when the error
 * code is 0 and each text has its own box. In that case the texts are joined with tabs; otherwise
 * the words text is empty. An unknown-error result made by the companion factory crosses a Parcel
 * with its error code and null boxes.
 */
package com.q.bralarix_word.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseError;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixWordInfoResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$IBox;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$IPoint;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OCRResultTest {

    /**
     * Builds a response with the given error code, `boxes` boxes and the given texts. The box
     * count and text count can differ, which is how the tests make unpaired data. Box i has four
     * copies of the point (i, i). `textType` 4 is the value `isLineType()` treats as line text in
     * these tests.
     */
    private static PB_QuerySdk$BralaRixWordInfoResp resp(int code, int boxes, String... texts) {
        PB_QuerySdk$BralaRixWordInfoResp resp = new PB_QuerySdk$BralaRixWordInfoResp();
        resp.baseResp = new PB_Base$BaseResp();
        resp.baseResp.error = new PB_Base$BaseError();
        resp.baseResp.error.code = code;
        resp.textType = 4;
        // The texts are copied into an ArrayList, so the response holds a mutable list and not the
        // fixed-size `Arrays.asList` view.
        resp.itemTexts = new ArrayList<>(Arrays.asList(texts));
        resp.itemBoxes = new ArrayList<>();
        for (int i = 0; i < boxes; i++) {
            PB_QuerySdk$IBox box = new PB_QuerySdk$IBox();
            PB_QuerySdk$IPoint p = new PB_QuerySdk$IPoint();
            p.x = i;
            p.y = i;
            box.points = Arrays.asList(p, p, p, p);
            resp.itemBoxes.add(box);
        }
        return resp;
    }

    @Test
    public void aLineAnswerWithOneBoxPerTextIsValid() {
        OCRResult result = new OCRResult(resp(0, 2, "apple", "pie"));
        assertTrue(result.isResultValid());
        assertTrue(result.isLineType());
        assertEquals(2, result.getBoxes().size());
        // Two texts with two boxes are valid, and the words are joined by one tab: "apple" and
        // "pie" give "apple\tpie".
        assertEquals("apple\tpie", result.getWordsText());
    }

    @Test
    public void anErrorCodeOrUnpairedBoxesMakeItInvalid() {
        // Error code 5 makes the result invalid even though one text and one box pair up.
        assertFalse(new OCRResult(resp(5, 1, "apple")).isResultValid());
        // Two texts but only one box: the counts differ, so the result is invalid and gives no
        // words text.
        OCRResult unpaired = new OCRResult(resp(0, 1, "apple", "pie"));
        assertFalse(unpaired.isResultValid());
        assertEquals("", unpaired.getWordsText());
    }

    @Test
    public void anUnknownErrorResultSurvivesTheParcel() {
        Parcel parcel = Parcel.obtain();
        // Kotlin companion functions are reached from Java through `Companion`; 7 is the error
        // code that must survive the parcel.
        OCRResult.Companion.createUnknownError(7).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        OCRResult back = OCRResult.CREATOR.createFromParcel(parcel);

        assertEquals(7, back.getErrorCode());
        // An error result carries no boxes, and the read side keeps them null.
        assertNull(back.getBoxes());
    }
}
