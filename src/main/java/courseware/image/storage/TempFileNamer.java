package courseware.image.storage;

import app.ntp.SntpClient;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Names files from URLs, falling back to a generated name for empty input.
 */
public final class TempFileNamer implements FileNameProvider {

    // Takes the part of the URL after its slash; an empty URL, or one ending in a slash, gets a
    // temporary name.
    @Override
    @NotNull
    public String toFileName(@NotNull String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        if (url.length() == 0) {
            return this.generateTempName();
        }

        int slashIndex = StringsKt.lastIndexOf(url, '/', StringsKt.getLastIndex(url), false);
        // If the index is the last character, substring returns an empty name, so a temporary
        // one is used instead.
        if (slashIndex >= 0 && slashIndex < url.length()) {
            url = url.substring(slashIndex + 1);
            Intrinsics.checkNotNullExpressionValue(url, "(this as java.lang.String).substring(startIndex)");
            if (url.length() == 0) {
                return this.generateTempName();
            }
        }

        return url;
    }

    /**
     * Example form: tmp_<SntpClient real-time millis>_<value>.
     */
    public final String generateTempName() {
        StringBuilder sb = new StringBuilder();
        sb.append("tmp_");
        sb.append(SntpClient.getRealTimeMillis());
        sb.append('_');
        sb.append(kotlin.random.Random.Default.nextInt());
        return sb.toString();
    }

}
