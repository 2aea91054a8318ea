/*
 * Immutable pair of a nullable response and a nullable throwable, with value-based equality,
 * hashing and toString.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RpcResult<T> {
  @Nullable
  public final T response;
  @Nullable
  public final Throwable throwable;
  
  @Nullable
  public final T getResponse() {
    return this.response;
  }
  
  public RpcResult(@Nullable T response, @Nullable Throwable throwable) {
    this.response = response;
    this.throwable = throwable;
  }
  
  /**
   * Both fields are null.
   */
  public RpcResult() {
    this(null, null);
  }
  
  @Override
  @NotNull
  public String toString() {
    return "RpcResult(response=" + this.response + ", throwable=" + this.throwable + ")";
  }
  
  /**
   * Combines the field hashes as hash(response) * 31 + hash(throwable), with null counting as 0: a
   * response hash of 5 and no throwable give 155.
   */
  @Override
  public int hashCode() {
    T response = this.response;
    int result = (response != null ? response.hashCode() : 0) * 31;
    Throwable throwable = this.throwable;
    return result + (throwable != null ? throwable.hashCode() : 0);
  }
  
  /**
   * The same reference is equal; otherwise only another RpcResult whose response and throwable
   * both match, null matching null, is equal. The labeled break skips the false return. The type
   * parameter is not compared, so two results with both fields null are equal whatever T is.
   */
  @Override
  public boolean equals(@Nullable Object other) {
    if (this != other) {
      matching: {
        if (other instanceof RpcResult) {
          RpcResult otherResult = (RpcResult)other;
          if (Intrinsics.areEqual(this.response, otherResult.response) && Intrinsics.areEqual(this.throwable, otherResult.throwable)) {
            break matching;
          }
        }
        
        return false;
      }
    }
    
    return true;
  }
}
