/*
 * Fills a SpeechMessage with a SpeechError built from a query response's base error, for use as a
 * SpeechMessageCenter.postMessage callback. The response is captured at construction and read only
 * when a message is filled.
 */
package app.speech.query;

import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseError;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$QueryNlpResp;
import com.q.speech.api.model.SpeechError;
import com.q.speech.api.model.SpeechMessage;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorAttacher extends Lambda implements Function1 {

    public final PB_QuerySdk$QueryNlpResp resp;

    public final void attachError(@NotNull SpeechMessage it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // When baseResp, its error or eMessage is null, the code defaults to 0 and the message to
        // an empty string, so a response without an error still yields a SpeechError.
        int code = 0;
        if (this.resp.baseResp != null) {
            PB_Base$BaseError error = this.resp.baseResp.error;
            if (error != null) {
                code = error.code;
            }
        }

        String message = "";
        if (this.resp.baseResp != null) {
            PB_Base$BaseError error = this.resp.baseResp.error;
            if (error != null && error.eMessage != null) {
                message = error.eMessage;
            }
        }

        SpeechError speechError = new SpeechError(code, message, "");
        it.setData(speechError);
    }

    @Override
    public Object invoke(Object arg) {
        this.attachError((SpeechMessage) arg);
        return Unit.INSTANCE;
    }

    public ErrorAttacher(PB_QuerySdk$QueryNlpResp resp) {
        super(1);
        this.resp = resp;
    }
}
