/*
 * Bounded, insertion-ordered map from keys to Integer values, used as a first-in first-out set of
 * recent keys: LinkedHashMap drops the eldest entry once a put pushes the size past maxSize. The
 * Object-typed overrides delegate to Integer-typed helpers, and containsValue and the two-argument
 * remove answer false for any value that is not an Integer.
 */
package feedback;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public final class CacheMap<T> extends LinkedHashMap {
  public final int maxSize;

  @Override
  public final boolean containsValue(Object value) {
    return value instanceof Integer ? this.containsValueInt((Integer)value) : false;
  }

  public boolean containsValueInt(Integer value) {
    return super.containsValue(value);
  }

  @Override
  public boolean removeEldestEntry(@Nullable Map.Entry eldest) {
    // LinkedHashMap calls this after each insertion; with maxSize 3, adding a fourth distinct key
    // evicts the first key added, so the size settles back at maxSize.
    return this.size() > this.maxSize;
  }

  public Set keys() {
    return super.keySet();
  }

  public int getSize() {
    return super.size();
  }

  @Override
  public final Object get(Object key) {
    return this.getInt(key);
  }

  public Integer getInt(Object key) {
    return (Integer)super.get(key);
  }

  public Collection getValues() {
    return super.values();
  }

  @Override
  public final Object remove(Object key) {
    return this.removeInt(key);
  }

  public Set entries() {
    return super.entrySet();
  }

  public Integer removeInt(Object key) {
    return (Integer)super.remove(key);
  }

  @Override
  public final Object getOrDefault(Object key, Object defaultValue) {
    return this.getOrDefaultInt(key, (Integer)defaultValue);
  }

  public Integer getOrDefaultInt(Object key, Integer defaultValue) {
    return (Integer)super.getOrDefault(key, defaultValue);
  }

  @Override
  public final boolean remove(Object key, Object value) {
    return value instanceof Integer ? this.removeIfEquals(key, (Integer)value) : false;
  }

  public boolean removeIfEquals(Object key, Integer value) {
    return super.remove(key, value);
  }

  public final void addKey(T key) {
    // Stores 0 for the key; putting a key that is already present keeps its original insertion
    // position, so it does not become the newest entry.
    this.put(key, 0);
  }

  /**
   * Uses LinkedHashMap's default insertion-order mode, which is what makes eviction first-in
   * first-out.
   */
  public CacheMap(int maxSize) {
    super();
    this.maxSize = maxSize;
  }

  @Override
  public final Set<T> keySet() {
    return this.keys();
  }

  @Override
  public final Collection<Integer> values() {
    return this.getValues();
  }

  @Override
  public final int size() {
    return this.getSize();
  }

  @Override
  public final Set<Map.Entry<T, Integer>> entrySet() {
    return this.entries();
  }
}
