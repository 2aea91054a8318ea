/*
 * Sends the hand-up and put-down requests through an IHandUpApi client. Each method builds a
 * request, runs it on the IO scheduler and delivers the result or error to the main thread through
 * the consumer classes, which ignore null callbacks. The returned Disposable lets the caller
 * cancel, and after disposal no callback runs.
 */
package k.p.c.b1.h.repository;

import classroom.config.ClassroomConfig;
import com.edu.classroom.tools.handup.api.IHandUpApi;

import edu.drariza.handup.HandupRequest;
import edu.drariza.handup.HandupResponse;
import edu.drariza.handup.PutDownRequest;
import edu.drariza.handup.PutDownResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 请求层的实现
 */

public final class HandUpRepositoryImpl implements HandUpRepository{

    @Inject
    public HandUpRepositoryImpl() {

    }

    /**
     * Created during construction from the shared network client of the ClassroomConfig singleton,
     * so that client must already be set up before the repository is built.
     */
    public final IHandUpApi api = ClassroomConfig.Companion.getInstance().getNetworkClient().create(IHandUpApi.class);

    @NotNull
    @Override
    public Disposable handUp(@NotNull String roomId, @NotNull String userId, @Nullable Function1<? super HandupResponse, Unit> onSuccess, @Nullable Function1<? super Throwable, Unit> onError) {
        // Note the parameter order (roomId, userId). It is the reverse of HandUpController.handUp,
        // so callers bridging the two must swap the arguments.
        return api.handUp(new HandupRequest.Builder().room_id(roomId).user_id(userId).build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HandUpSuccessConsumer(onSuccess), new HandUpErrorConsumer(onError));
    }

    @NotNull
    @Override
    public Disposable putDown(@NotNull String roomId, @Nullable Function1<? super PutDownResponse, Unit> onSuccess, @Nullable Function1<? super Throwable, Unit> onError) {
        // Put-down requests carry only the room id.
        return api.putDown(
                new PutDownRequest.Builder()
                        .room_id(roomId)
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PutDownSuccessConsumer(onSuccess), new PutDownErrorConsumer(onError));
    }

}
