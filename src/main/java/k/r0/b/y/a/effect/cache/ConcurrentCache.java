/*
 * Holds two thread-safe maps keyed by string: one maps to collections of id strings, the other to
 * EffectHolder entries; ConcurrentHashMap accepts no null keys or values.
 */
package k.r0.b.y.a.effect.cache;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import k.r0.b.y.a.effect.EffectHolder;

public final class ConcurrentCache {
    private final ConcurrentMap<String, Collection<String>> waiting4FetchDetailBankIds = new ConcurrentHashMap<String, Collection<String>>();

    private final ConcurrentMap<String, EffectHolder> cacheEffects = new ConcurrentHashMap<String, EffectHolder>();
}
