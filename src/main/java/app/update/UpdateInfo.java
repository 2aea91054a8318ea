/*
 * Plain holder for an update's version name, description and download URL.
 */
package app.update;

public class UpdateInfo {

  public String versionName;

  public  String updateDesc;

  public String downloadUrl;

}
