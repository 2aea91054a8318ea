/*
 * ViewModel that keeps one value, fixed at construction, for reading through getValue().
 */
package classroom.ui.di;

import androidx.lifecycle.ViewModel;

public final class ValueHolder<T> extends ViewModel {
   public final T value;

   public ValueHolder(T value) {
      this.value = value;
   }

   public final T getValue() {
      return this.value;
   }
}
