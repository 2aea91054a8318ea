/*
 * Exposes the current group id as LiveData and lets callers observe one or two named group fields.
 * Each value or pair arrives through a callback, and every observe call returns a Disposable.
 */
package app.classroom.fsm.field;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import io.reactivex.disposables.Disposable;

public interface FieldGroupSource {
  @NotNull
  LiveData<String> getGroupId();

  @NotNull
  <A> io.reactivex.disposables.Disposable observeGroupSingle(@NotNull String type, @NotNull String op, @NotNull Function1<? super A, Unit> onEach);

  @NotNull
  <A, B> io.reactivex.disposables.Disposable observeGroup(@NotNull String type, @NotNull String op, @NotNull String op2, @NotNull Function2<? super A, ? super B, Unit> onEach);
}
