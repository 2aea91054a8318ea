/*
 * Wraps a single public, mutable string value that the constructor sets.
 */
package app.service.account.request;

public class TextValue {
  public String value;

  public TextValue(String value) {
    this.value = value;
  }
}
