/*
 * Contract between a share session and its panel view: bind rows and a listener, then show,
 * dismiss and toggle a loading indicator. The listener reports channel picks and dismissal back.
 */
package share.panel;

import android.view.View;

import java.util.List;

import k.i.f1.a.b.b.share.ChannelItem;
import app.sdk.share.core.api.model.panel.PanelParams;

public interface SharePanel {

    /**
     * Each inner list is one panel row of channel items.
     */
    void bind(PanelParams params, List<? extends List<? extends ChannelItem>> rows, Listener listener);

    void show();

    void dismiss();

    boolean isShowing();

    void showLoading();

    void dismissLoading();


    interface Listener {
        /**
         * 选中渠道
         *
         * @param panelView  面板View
         * @param autoDismiss 是否自动关闭面板
         * @param channel    渠道
         */
        void onChannelSelected(View panelView, boolean autoDismiss, ChannelItem channel);

        void onDismiss();
    }
}
