/*
 * Holds four values of independent types in final fields, with equality and hashing over all four
 * slots in order; any slot may be null. As with any Serializable class, serializing it succeeds
 * only when the four values can themselves be serialized.
 */
package app.classroom.fsm.factory;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Quadruple<A, B, C, D> implements Serializable {
  public final A first;
  public final B second;
  public final C third;
  public final D fourth;

  public Quadruple(A first, B second, C third, D fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  public final A getFirst() {
    return this.first;
  }

  public final B getSecond() {
    return this.second;
  }

  public final C getThird() {
    return this.third;
  }

  public final D getFourth() {
    return this.fourth;
  }


  @Override
  @NotNull
  public String toString() {
    // The text form is (a, b, c, d) with no class name, so new Quadruple(1, null, "x", 2) prints
    // (1, null, x, 2).
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append('(');
    stringBuilder.append(this.first);
    stringBuilder.append(", ");
    stringBuilder.append(this.second);
    stringBuilder.append(", ");
    stringBuilder.append(this.third);
    stringBuilder.append(", ");
    stringBuilder.append(this.fourth);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }

  @Override
  public boolean equals(@Nullable Object other) {
    // Element types are not checked beyond instanceof Quadruple; the slots are compared with a
    // null-safe equals in order, and the first mismatch makes the result false.
    if (this != other) {
      if (other instanceof Quadruple) {
        Quadruple otherQuadruple = (Quadruple)other;
        if (Intrinsics.areEqual(this.first, otherQuadruple.first) && Intrinsics.areEqual(this.second, otherQuadruple.second) && Intrinsics.areEqual(this.third, otherQuadruple.third) && Intrinsics.areEqual(this.fourth, otherQuadruple.fourth)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The four hashes fold as ((h1*31 + h2)*31 + h3)*31 + h4, with null as 0 and int overflow
    // wrapping. For example, hashes 1, 2, 3 and 4 give 1, then 33, then 1026, then 31810.
    int fourthHash = 0;
    Object value = this.first;
    int result = value != null ? value.hashCode() : 0;
    value = this.second;
    result = (value != null ? value.hashCode() : 0) + result * 31;
    value = this.third;
    result = (value != null ? value.hashCode() : 0) + result * 31;
    value = this.fourth;
    if (value != null) {
      fourthHash = value.hashCode();
    }

    return result * 31 + fourthHash;
  }
}
