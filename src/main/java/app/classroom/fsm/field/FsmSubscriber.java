/*
 * Subscription contract for decoded FieldData, keyed by an id and one or more operation names. Its
 * forms deliver one, two or four field values to a callback, and each call returns a Disposable.
 */
package app.classroom.fsm.field;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import io.reactivex.disposables.Disposable;

public interface FsmSubscriber {
  @NotNull
  <A extends FieldData> io.reactivex.disposables.Disposable observeSingle(@NotNull String userId, @NotNull String op, @NotNull Function1<? super A, Unit> onEach);

  @NotNull
  <A extends FieldData, B extends FieldData> io.reactivex.disposables.Disposable observePair(@NotNull String userId, @NotNull String op1, @NotNull String op2, @NotNull Function2<? super A, ? super B, Unit> onEach);

  @NotNull
  <A extends FieldData> io.reactivex.disposables.Disposable subscribeSingle(@NotNull String userId, @NotNull String op, @NotNull Function1<? super A, Unit> onNext);

  @NotNull
  <A extends FieldData, B extends FieldData> io.reactivex.disposables.Disposable subscribePair(@NotNull String userId, @NotNull String op1, @NotNull String op2, @NotNull Function2<? super A, ? super B, Unit> onNext);

  /**
   * This form takes a type and four operation names, one for each of the callback's four
   * arguments.
   */
  @NotNull
  <A extends FieldData, B extends FieldData, C extends FieldData, D extends FieldData> io.reactivex.disposables.Disposable subscribeQuad(@NotNull String type, @NotNull String op, @NotNull String op1, @NotNull String op2, @NotNull String op3,
      @NotNull Function4<? super A, ? super B, ? super C, ? super D, Unit> onNext);
}
