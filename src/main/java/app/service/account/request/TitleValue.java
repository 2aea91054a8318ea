/*
 * Wraps a single public, mutable string value that the constructor sets, in the same way as
 * TextValue.
 */
package app.service.account.request;

public class TitleValue {
  public String value;

  public TitleValue(String value) {
    this.value = value;
  }
}
