/*
 * Returns a new, empty MutableLiveData<UserHandUpAttr> on each call. HandUpState hands INSTANCE to
 * LazyKt.lazy, so each HandUpState gets its own LiveData, created only when
 * getHandUpStatusLiveData first runs.
 */
package app.classroom.equipment;

import androidx.lifecycle.MutableLiveData;

import edu.drariza.common.UserHandUpAttr;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class HandUpLiveDataInit extends Lambda<MutableLiveData<UserHandUpAttr>> implements Function0<MutableLiveData<UserHandUpAttr>> {
    public static final HandUpLiveDataInit INSTANCE = new HandUpLiveDataInit();

    @Override
    @NotNull
    public final MutableLiveData<UserHandUpAttr> invoke() {
        return new MutableLiveData();
    }

    public HandUpLiveDataInit() {
        super(0);
    }
}
