package q.b;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Stands in for q.b.e1, the shrunk copy of kotlinx.coroutines.Dispatchers. Each member hands on to
 * Dispatchers: a = Default, b = IO (the callers subscribe on it), c = Main (the callers observe on it).
 */
public final class e1 {
    private e1() {
    }

    public static CoroutineDispatcher a() {
        return Dispatchers.getDefault();
    }

    public static CoroutineDispatcher b() {
        return Dispatchers.getIO();
    }

    public static MainCoroutineDispatcher c() {
        return Dispatchers.getMain();
    }
}
