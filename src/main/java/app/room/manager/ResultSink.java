/*
 * Receives room info through handleResult, which may throw JSONException, and exposes a
 * Completable from complete().
 */
package app.room.manager;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import room.model.RoomInfoProvider;

public interface ResultSink {
  void handleResult(@NotNull RoomInfoProvider result) throws JSONException;

  @NotNull
  Completable complete();
}
