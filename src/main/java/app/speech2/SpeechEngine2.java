/*
 * Speech engine contract: start with an Android Context, then stop.
 */
package app.speech2;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface SpeechEngine2 {

    void start(@NotNull Context context);

    void stop();
}
