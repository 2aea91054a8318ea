/*
 * Plain mutable record of one past login: the user id, encrypted id, avatar URL and nickname, all
 * set by its constructor.
 */
package app.service.account.history;

public class LoginHistoryInfo {
  /**
   * 用户编号
   */
  public long uid;
  /**
   * 加密用户编号
   */
  public String secUid;
  // 用户头像
  public String avatarUrl;
  // 用户昵称
  public String screenName;

  public LoginHistoryInfo(long uid, String secUid, String avatarUrl, String screenName) {
    this.uid = uid;
    this.secUid = secUid;
    this.avatarUrl = avatarUrl;
    this.screenName = screenName;
  }

  public String getSecUid() {
    return secUid;
  }

  @Override
  public String toString() {
    // Quotes the three string fields; a null field prints as null inside the quotes.
    return "HistoryLoginInfo{" +
      "uid=" + uid +
      ", secUid='" + secUid + '\'' +
      ", avatarUrl='" + avatarUrl + '\'' +
      ", screenName='" + screenName + '\'' +
      '}';
  }
}
