/*
 * Contract for three gesture network calls: fetching the config, uploading a user gesture and
 * submitting a gesture action for a room. Each call takes nullable success and error callbacks. It
 * returns a Disposable, and disposing it stops further callbacks for that request.
 */
package app.gesture.api;

import edu.drariza.gesture.GestureUploadRequest;
import edu.drariza.gesture.GestureUploadResponse;
import edu.drariza.gesture.GetGestureConfigResponse;
import edu.drariza.gesture.SubmitGestureResponse;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface GestureRepository {


	@NotNull
	Disposable fetchConfig(
			@Nullable Function1<? super GetGestureConfigResponse, Unit> byId,
			@Nullable Function1<? super Throwable, Unit> error
	);

	@NotNull
	Disposable uploadGesture(@NotNull GestureUploadRequest body,
	                @Nullable Function1<? super GestureUploadResponse, Unit> success,
	                @Nullable Function1<? super Throwable, Unit> error);

	/**
	 * In the implementation, actionId is sent as the request's gesture_action_id.
	 */
	@NotNull
	Disposable submitGesture(@NotNull String roomId,
	@NotNull String gestureId,
	int actionId,
	@Nullable Function1<? super SubmitGestureResponse, Unit> success,
	@Nullable Function1<? super Throwable, Unit> error);

}
