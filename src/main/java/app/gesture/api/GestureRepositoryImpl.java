/*
 * Implements the gesture calls over an API service created once in the constructor from the
 * ClassroomConfig network client. Each method builds or forwards a request, runs it on the io
 * scheduler and delivers the result on the Android main thread. Results go to a consumer class
 * that calls the caller's nullable callback. The returned Disposable is that subscription.
 */
package app.gesture.api;

import com.edu.classroom.gesture.api.GestureApi;

import edu.drariza.gesture.GestureUploadRequest;
import edu.drariza.gesture.GestureUploadResponse;
import edu.drariza.gesture.GetGestureConfigRequest;
import edu.drariza.gesture.GetGestureConfigResponse;
import edu.drariza.gesture.SubmitGestureRequest;
import edu.drariza.gesture.SubmitGestureResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import classroom.config.ClassroomConfig;
import k.p.c.gesture.log.GestureLogConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.reactivex.schedulers.Schedulers;

public final class GestureRepositoryImpl implements GestureRepository {

	public final GestureApi api;

	@Inject
	public GestureRepositoryImpl() {
		// The three calls share this single service instance.
		this.api = ClassroomConfig.getInstance().getNetworkClient().createService(GestureApi.class);
	}

	@NotNull
	@Override
	public Disposable fetchConfig(
			@Nullable Function1<? super GetGestureConfigResponse, Unit> onSuccess,
			@Nullable Function1<? super Throwable, Unit> onError
	) {
		// The config request is built with no fields set.
		return api.getConfig(new GetGestureConfigRequest.Builder()
				.build())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ConfigSuccessConsumer(onSuccess), new ConfigErrorConsumer(onError));
	}

	@Override
	@NotNull
	public Disposable uploadGesture(
			@NotNull GestureUploadRequest request,
			@Nullable Function1<? super GestureUploadResponse, Unit> onSuccess,
			@Nullable Function1<? super Throwable, Unit> onError
	) {
		// subscribeOn keeps the network call off the caller's thread, and observeOn runs both
		// consumers on the main thread, so callbacks may update the UI.
		return api.upLoadUserGesture(request)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new UploadSuccessConsumer(onSuccess), new UploadErrorConsumer(onError));
	}

	@Override
	@NotNull
	public Disposable submitGesture(
			@NotNull String roomId,
			@NotNull String gestureId,
			int actionId,
			@Nullable Function1<? super SubmitGestureResponse, Unit> onSuccess,
			@Nullable Function1<? super Throwable, Unit> onError
			) {
		// Only submit is logged before sending; its consumers also log the outcome, which upload
		// and config do not.
		GestureLogConfig.INSTANCE.d("submit gesture: roomid=" + roomId + ", gesure_id=" + gestureId + " action=" + actionId);
		SubmitGestureRequest.Builder builder = new SubmitGestureRequest.Builder();
		builder.room_id(roomId);
		builder.gesture_id(gestureId);
		builder.gesture_action_id(actionId);
		return api.submitGesture(builder.build())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SubmitSuccessConsumer(onSuccess), new SubmitErrorConsumer(onError));
	}

}
