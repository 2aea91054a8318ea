/*
 * The interface constant begin is set by begin(), which touches Holder's singleton and returns
 * true.
 */
package game.begin;

/**
 * 可以开始的基类接口
 */
public interface Beginnable {
    static boolean begin() {
        Holder holder = Holder.INSTANCE;
        return true;
    }

    boolean begin = begin();

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
