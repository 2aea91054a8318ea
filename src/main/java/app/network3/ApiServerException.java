/*
 * Carries a server-side API error as a checked exception: the numeric code, the tip text and the
 * raw response object. The tip text doubles as the exception message, and equality and hashing use
 * all three fields.
 */
package app.network3;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApiServerException extends Exception {

  public final int errNo;
  @NotNull
  public final String errTips;
  @NotNull
  public final Object response;

  public ApiServerException(int errNo, @NotNull String errTips, @NotNull Object response) {
    // Passing errTips to the superclass makes getMessage return the same text as getErrTips.
    super(errTips);
    this.errNo = errNo;
    this.errTips = errTips;
    this.response = response;
  }

  public final int getErrNo() {
    return this.errNo;
  }

  @NotNull
  public final String getErrTips() {
    return this.errTips;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    // Identity short-circuits to true; otherwise equality needs another ApiServerException with
    // equal errNo, errTips and response.
    if (this != o) {
      if (o instanceof ApiServerException) {
        ApiServerException other = (ApiServerException) o;
        if (this.errNo == other.errNo && Intrinsics.areEqual(this.errTips, other.errTips)
            && Intrinsics.areEqual(this.response, other.response)) {
          return true;
        }

        return false;
      }

      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int errNoHash = this.errNo;
    // The result is (errNo*31 + tipsHash)*31 + responseHash, and a null field counts as 0; for
    // example, errNo 1 with both hashes 0 gives 961.
    int result = ((errNoHash * 31 + (this.errTips != null ? this.errTips.hashCode() : 0)) * 31
        + (this.response != null ? this.response.hashCode() : 0));
    return result;
  }

  @Override
  @NotNull
  public String toString() {
    return "ApiServerException(errNo=" + this.errNo + ", errTips=" + this.errTips + ", response=" + this.response + ")";
  }

}
