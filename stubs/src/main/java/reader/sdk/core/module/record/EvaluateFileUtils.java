package reader.sdk.core.module.record;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the recording-file helper of the click-read reader engine (its SDK exists nowhere
 * in the sources and no registry serves it): a sentence's recording lives in the app's files under
 * evaluate/&lt;user&gt;/&lt;sentence id&gt;.wav.
 */
public class EvaluateFileUtils {
    public static String getRecordPath(Context context, String user, String sentenceId) {
        File dir = new File(new File(context.getFilesDir(), "evaluate"), user == null ? "" : user);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, sentenceId + ".wav").getAbsolutePath();
    }
}
