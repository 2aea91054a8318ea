/*
 * Service interface that gives an account token and accepts listeners, which receive loaded login
 * history entries.
 */
package app.service.account;

import app.service.account.history.LoginHistoryInfo;
import app.service.locator2.Service2;

import java.util.List;

public interface AccountProvider extends Service2 {
  public interface HistoryListener {
    public void onHistoryLoaded(List<LoginHistoryInfo> data);
  }

  void addHistoryListener(HistoryListener listener);

  String getToken();
}
