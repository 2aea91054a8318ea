package k.p.c.b1.h.repository;

import edu.drariza.handup.HandupResponse;
import edu.drariza.handup.PutDownResponse;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 网络层接口
 */
public interface HandUpRepository {
    /**
     * 举手操作
     */
    @NotNull
    Disposable handUp(@NotNull String roomId, @NotNull String userId, @Nullable Function1<? super HandupResponse, Unit> onSuccess, @Nullable Function1<? super Throwable, Unit> onError);

    /**
     * 放下操作
     */
    @NotNull
    Disposable putDown(@NotNull String roomId, @Nullable Function1<? super PutDownResponse, Unit> onSuccess, @Nullable Function1<? super Throwable, Unit> onError);

}
