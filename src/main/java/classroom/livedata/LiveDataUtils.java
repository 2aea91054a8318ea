/*
 * Wraps a LiveData so that observers see a value only when it differs from the last one forwarded.
 * The first emission and every null always pass. For example, a source emitting A, A, B yields A,
 * B on the result.
 */
package classroom.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * 对 LiveData.observeForever ，有时想忽略与原有的数据相同的新 postValue，
 * 通过 LiveDataUtils.distinct(source, ...) 可以过滤消息的发射流，使接收者只接收改变后的数据。
 */
public class LiveDataUtils {

    @MainThread
    @NonNull
    public static <X> LiveData<X> distinct(@NonNull LiveData<X> source) {
        // Must be called on the main thread, because setValue in the observer runs there and
        // addSource requires it.
        final MediatorLiveData<X> result = new MediatorLiveData<>();
        result.addSource(source, new Observer<X>() {
            public boolean first = true;

            @Override
            public void onChanged(X x) {
                X latest = result.getValue();
                // The new value is compared by equals against the result's current value, not
                // against the previous source value.
                if (first || x == null || !x.equals(latest)) {
                    first = false;
                    result.setValue(x);
                }
            }
        });
        return result;
    }
}
