/*
 * Single-argument function that joinResultText in FingerSentenceTracker uses to turn each Chinese
 * sentence result into its text followed by a comma.
 */
package tracking.finger;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixSentenceCnResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ChineseTextFormatter extends Lambda<CharSequence> implements Function1<PB_QuerySdk$BralaRixSentenceCnResult, CharSequence> {
    public static final ChineseTextFormatter INSTANCE = new ChineseTextFormatter();

    public ChineseTextFormatter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    @NotNull
    public final CharSequence invoke(final PB_QuerySdk$BralaRixSentenceCnResult it) {
        // A null text yields "null,"; the caller later drops only the final comma.
        return it.text + ",";
    }
}
