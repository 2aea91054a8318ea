package k.i.f1.a.b.b.share;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.social.share.sdk.core.api.model.ShareContent;

/**
 * @brief 分享渠道项的抽象接口。
 */
public interface ChannelItem {
    /**
     * 获得当前渠道分享面板的名称。
     */
    String getText();

    /**
     * 获得当前渠道分享面板图标资源 ID。
     */
    int getIconId();

    /**
     * 获得当前渠道分享图标的 URL（可选项）。
     */
    String getIconUrl();

    /**
     * 显示当前渠道对应的分享弹窗面板。
     *
     * @param context 上下文对象，一般为对应的 Activity
     * @param panel   分享弹窗对象容器，比如弹窗面板容器
     * @param content 当前分享的抽象内容
     */
    void onItemClick(Context context, View panel, ShareContent content);

    /**
     * 为当前渠道设定渠道样式。
     *
     * @param root  当前渠道对应的分享视图根视图
     * @param icon  图标视图
     * @param label 标注文字视图
     */
    void bindItemView(View root, ImageView icon, TextView label);

    /**
     * 获得当前渠道的配置类。
     */
    ChannelType getChannelType();

    /**
     * 获得当前渠道名称的文字资源 ID。
     */
    int getTextId();
}
