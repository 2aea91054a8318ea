package androidx.lifecycle;

/**
 * Stands in for a shrunk name of AndroidX's MutableLiveData, which it hands on to.
 */
public class w<T> extends MutableLiveData<T> {
}
