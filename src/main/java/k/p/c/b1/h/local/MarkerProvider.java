/*
 * Supplies dependency-injection instances of HandUpMarkerImpl. getInstance returns one lazily
 * created provider from the holder class, and get always returns a new marker.
 */
package k.p.c.b1.h.local;

import dagger.internal.Factory;

public final class MarkerProvider implements Factory<HandUpMarkerImpl> {
    
    public static MarkerProvider getInstance() {
        return Holder.INSTANCE;
    }
    
    public static HandUpMarkerImpl newInstance() {
        return new HandUpMarkerImpl();
    }
    
    @Override
    public HandUpMarkerImpl get() {
        return newInstance();
    }
    
    public static final class Holder {
        public static final MarkerProvider INSTANCE = new MarkerProvider();
    }
}
