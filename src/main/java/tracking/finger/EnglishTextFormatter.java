/*
 * Single-argument function that joinResultText in FingerSentenceTracker uses to turn each English
 * sentence result into its text followed by a comma.
 */
package tracking.finger;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixSentenceEnResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class EnglishTextFormatter extends Lambda<CharSequence> implements Function1<PB_QuerySdk$BralaRixSentenceEnResult, CharSequence> {
    public static final EnglishTextFormatter INSTANCE = new EnglishTextFormatter();

    public EnglishTextFormatter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    @NotNull
    public final CharSequence invoke(final PB_QuerySdk$BralaRixSentenceEnResult it) {
        // A null text yields "null,"; the caller later drops only the final comma.
        return it.text + ",";
    }
}
