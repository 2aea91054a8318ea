/*
 * Result callback for DataSink saves; onSuccess may throw JSONException, and both arguments may be
 * null.
 */
package doodle.callback;

import java.util.ArrayList;

import core.classroom.feature.doodle.model.DoodleEvent;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public interface TraceCallback {

    void onSuccess(@Nullable ArrayList<DoodleEvent> eventList) throws JSONException;

    void onError(@Nullable Throwable throwable);

}
