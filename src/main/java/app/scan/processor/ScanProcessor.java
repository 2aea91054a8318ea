/*
 * Defines the scan-handler contract: an action name, canHandle to test a raw scanned string, and
 * process to act on it, reporting success through an optional boolean callback.
 */
package app.scan.processor;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ScanProcessor {

    @NotNull
    String getAction();

    boolean canHandle(@NotNull String data);

    void process(@NotNull FragmentActivity activity, @NotNull String data, @Nullable JSONObject userTrackJsonObj, @Nullable Function1<? super Boolean, Unit> resultCallback);

}
