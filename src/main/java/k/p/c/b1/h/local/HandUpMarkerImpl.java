/*
 * Empty injectable implementation of the HandUpMarker interface.
 */
package k.p.c.b1.h.local;

import javax.inject.Inject;

import k.p.c.b1.h.contract.HandUpMarker;

public final class HandUpMarkerImpl implements HandUpMarker {
    
    @Inject
    public HandUpMarkerImpl() {
    }
}
