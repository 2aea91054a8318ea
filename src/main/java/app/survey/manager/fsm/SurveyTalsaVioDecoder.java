/*
 * Converts the survey field of an FSM state to and from its typed form. encode takes the survey
 * TalsaVio out of an Fsm and wraps it as raw field data. decode turns that raw data back into
 * CommonFieldData, parsing the payload with SurveyData.ADAPTER only when the status is SurveyOn.
 * The status always carries through unchanged.
 */
package app.survey.manager.fsm;

import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;
import edu.drariza.survey.SurveyData;

import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.CommonFieldRawData;
import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.RawFieldData;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SurveyTalsaVioDecoder implements FieldDecoder<CommonFieldData<SurveyData>, CommonFieldRawData> {

    @Inject
    public SurveyTalsaVioDecoder() {
    }

    @Override
    @NotNull
    public CommonFieldData<SurveyData> decode(@NotNull RawFieldData data) {
        try {
            CommonFieldData result;
            Intrinsics.checkParameterIsNotNull(data, "data");
            // Any other RawFieldData subtype is rejected; the catch below rethrows the
            // ClassCastException unchanged.
            if(!(data instanceof CommonFieldRawData)){
                throw new ClassCastException("SurveyTalsaVioDecoder: Parameter data should be a CommonFieldRawData!");
            }
            CommonFieldRawData commonFieldRawData = (CommonFieldRawData)data;
            // Only SurveyOn carries a payload; for every other status the data is null, which
            // matches handleFieldUpdate reading data only for SurveyOn.
            if(commonFieldRawData.getField().status == TalsaVio.FieldStatus.SurveyOn){
                Object obj = SurveyData.ADAPTER.decode(commonFieldRawData.getField().data);
                TalsaVio.FieldStatus fieldStatus = commonFieldRawData.getField().status;
                Intrinsics.checkExpressionValueIsNotNull(fieldStatus, "data.field.status");
                result = new CommonFieldData(obj, fieldStatus);
            } else {
                TalsaVio.FieldStatus fieldStatus = commonFieldRawData.getField().status;
                Intrinsics.checkExpressionValueIsNotNull(fieldStatus, "data.field.status");
                result=new CommonFieldData(null, fieldStatus);
            }
            return result;
        } catch (Throwable thrown) {
            // 解码的受检异常不经声明原样抛出
            throw rethrow(thrown);
        }
    }

    @Override
    @NotNull
    public CommonFieldRawData encode(@NotNull Fsm fsm) {
        Intrinsics.checkParameterIsNotNull(fsm, "fsm");
        TalsaVio talsaVio = fsm.survey;
        Intrinsics.checkExpressionValueIsNotNull(talsaVio, "fsm.survey");
        return new CommonFieldRawData(talsaVio);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
