/*
 * Creates an empty MutableLiveData holding a StudentUserInfo.HandUpState. StudentUserInfo wraps
 * INSTANCE in LazyKt.lazy, so the rotate-info LiveData is allocated only on the first
 * getRotateInfoLiveData call.
 */
package app.classroom.equipment;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RotateInfoLiveDataInit extends Lambda<MutableLiveData<StudentUserInfo.HandUpState>> implements Function0<MutableLiveData<StudentUserInfo.HandUpState>> {
    public static final RotateInfoLiveDataInit INSTANCE = new RotateInfoLiveDataInit();

    @Override
    @NotNull
    public final MutableLiveData<StudentUserInfo.HandUpState> invoke() {
        return new MutableLiveData();
    }

    public RotateInfoLiveDataInit() {
        super(0);
    }
}
