/*
 * Produces a fresh, empty MutableLiveData<String> per invoke. StudentUserInfo wraps INSTANCE in
 * LazyKt.lazy, so the nickname LiveData is allocated only on the first getNicknameLiveData call.
 */
package app.classroom.equipment;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class NicknameLiveDataInit extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final NicknameLiveDataInit INSTANCE = new NicknameLiveDataInit();

    @Override
    @NotNull
    public final MutableLiveData<String> invoke() {
        return new MutableLiveData();
    }

    public NicknameLiveDataInit() {
        super(0);
    }
}
