/*
 * Supplies a new, empty MutableLiveData<String> each time it is invoked; StudentUserInfo passes
 * the shared INSTANCE to LazyKt.lazy, so the avatar URL LiveData is built only on first access.
 */
package app.classroom.equipment;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AvatarUrlLiveDataInit extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final AvatarUrlLiveDataInit INSTANCE = new AvatarUrlLiveDataInit();

    @Override
    @NotNull
    public final MutableLiveData<String> invoke() {
        return new MutableLiveData();
    }

    public AvatarUrlLiveDataInit() {
        super(0);
    }
}
