/*
 * Converts the page field of an Fsm between its raw and decoded forms. encode wraps fsm.page in
 * CommonFieldRawData. decode accepts only that raw type, parses its field bytes with the PageData
 * adapter and pairs the result with the field's status. A parse failure escapes as the original
 * IOException, thrown without being declared.
 */
package app.page.decode;

import edu.drariza.common.Fsm;
import edu.drariza.page.PageData;

import java.io.IOException;

import javax.inject.Inject;

import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.CommonFieldRawData;
import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.RawFieldData;

import org.jetbrains.annotations.NotNull;

public final class PageTalsaVioDecoder implements FieldDecoder<CommonFieldData<PageData>, CommonFieldRawData> {
    @Inject
    public PageTalsaVioDecoder() {}

    @Override
    @NotNull
    public CommonFieldData<PageData> decode(@NotNull RawFieldData data) {
        // Any other RawFieldData subtype fails with ClassCastException before parsing starts.
        if (!(data instanceof CommonFieldRawData)) {
            throw new ClassCastException("PageTalsaVioDecoder: Parameter data should be a CommonFieldRawData!");
        }
        CommonFieldRawData rawData = (CommonFieldRawData) data;
        try {
            PageData pageData = PageData.ADAPTER.decode(rawData.getField().data);
            return new CommonFieldData<>(pageData, rawData.getField().status);
        } catch (IOException e) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the method
            // end without a return value.
            throw sneakyThrow(e);
        }
    }

    @Override
    @NotNull
    public CommonFieldRawData encode(@NotNull Fsm fsm) {
        return new CommonFieldRawData(fsm.page);
    }

    // Rethrows a checked exception unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the IOException propagates unchanged and is not
        // wrapped.
        throw (T) thrown;
    }
}
