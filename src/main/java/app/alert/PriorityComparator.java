/*
 * Orders alerts by ascending getPriority, so checkPendingAlert tries lower priority values first.
 */
package app.alert;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PriorityComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      return ComparisonsKt.compareValues(Integer.valueOf(((AlertConfig)first).getPriority()), Integer.valueOf(((AlertConfig)second).getPriority()));
   }
}
