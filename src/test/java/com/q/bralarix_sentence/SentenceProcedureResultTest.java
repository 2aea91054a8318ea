/*
 * Round-trips SentenceProcedureResult through a Parcel, the way a result passes from the procedure
 * to its page. The duration comes back. So does the proto sentence response, with its language and
 * Chinese text pieces, and after the trip ChineseTextFormatter still formats the text. A result
 * with a null response also survives and comes back null.
 */
package com.q.bralarix_sentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixSentenceCnResult;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixSentenceResp;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tracking.finger.ChineseTextFormatter;

@RunWith(RobolectricTestRunner.class)
public class SentenceProcedureResultTest {

    @Test
    public void aSentenceAnswerSurvivesTheParcelBetweenProcedureAndPage() {
        // A single Chinese result piece; only its text is set.
        PB_QuerySdk$BralaRixSentenceCnResult piece = new PB_QuerySdk$BralaRixSentenceCnResult();
        piece.text = "床前明月光";
        PB_QuerySdk$BralaRixSentenceResp resp = new PB_QuerySdk$BralaRixSentenceResp();
        resp.language = 1;
        resp.chResult = Collections.singletonList(piece);

        Parcel parcel = Parcel.obtain();
        // 120L is the duration that must come back unchanged.
        new SentenceProcedureResult(120L, resp).writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed because the write left the cursor at the end, and
        // reading from there would find no data.
        parcel.setDataPosition(0);
        SentenceProcedureResult back = SentenceProcedureResult.CREATOR.createFromParcel(parcel);

        assertEquals(120L, back.getDuration());
        assertEquals(1, back.getResponse().language);
        // The formatter's output for the one piece is its text followed by a comma, which shows
        // the piece's text came through the parcel.
        assertEquals("床前明月光,", ChineseTextFormatter.INSTANCE.invoke(back.getResponse().chResult.get(0)));
    }

    @Test
    public void aSentenceResultWithNoAnswerSurvivesTheParcel() {
        Parcel parcel = Parcel.obtain();
        // The write must cope with a null response, and the read must give null back rather than
        // an empty response.
        new SentenceProcedureResult(80L, null).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SentenceProcedureResult back = SentenceProcedureResult.CREATOR.createFromParcel(parcel);

        assertEquals(80L, back.getDuration());
        assertNull(back.getResponse());
    }
}
