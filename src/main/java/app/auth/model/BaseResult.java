/*
 * Shared result flags: success starts false and errorCode starts empty.
 */
package app.auth.model;

public class BaseResult {

  public boolean success = false;
  public String errorCode = "";
}
