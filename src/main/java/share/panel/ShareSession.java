/*
 * Connects a share panel to server share info. The constructor tags and prepares the content,
 * wraps a listener around the panel and binds it a single row of registry channel items.
 * `showPanel()` shows the panel and may start an info fetch. A pick made while that fetch is
 * running is parked in `pendingView`, `pendingChannel` and `pendingSelection`, with the panel
 * loading indicator shown, and replayed from the fetch callback. `onChannelSelected()` clones the
 * content, applies server info, lets the event listener intercept, runs the item's click handler,
 * reports and may dismiss the panel.
 */
package share.panel;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.ug.sdk.share.impl.network.model.ShareInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import lib.social.share.sdk.core.api.callback.ShareCallback;
import app.share.sdk.lib.core.api.callback.ShareInfoCallback;
import k.i.f1.a.b.b.share.ChannelItem;
import k.i.f1.a.b.b.share.ChannelType;
import k.i.f1.a.b.b.share.PanelParams;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import lib.social.share.sdk.core.api.model.ShareContent;
import app.share.core.ShareManager;
import app.share.sdk.lib.core.impl.event.ShareStatistics;
import app.share.sdk.lib.core.impl.event.ShareStats;
import app.share.sdk.lib.core.impl.registry.AppHolder;
import app.share.sdk.lib.core.impl.util.ShareHelper;

public class ShareSession {
  public SharePanel panel;

  public PanelParams params;

  public List<ShareInfo> shareInfos;

  public ShareContent shareModel;

  public SharePanel.Listener panelListener;

  /**
   * Every use checks for a collected activity before acting.
   */
  public WeakReference<Activity> activityRef;

  /**
   * True while a fetch is outstanding; volatile so the callbacks' writes are seen by the panel
   * listener.
   */
  public volatile boolean requestingInfo = false;

  public volatile boolean pendingSelection = false;

  public View pendingView;

  public ChannelItem pendingChannel;

  /**
   * Set on a pick and passed to `onPanelDismiss`, so the listener can tell a pick from a plain
   * cancel.
   */
  public boolean clicked;

  public ShareSession(PanelParams params, SharePanel panel) {
    this.panel = panel;
    this.params = params;
    // Returning early here leaves the panel unbound.
    if (this.params == null) {
      return;
    }

    shareModel = this.params.getShareContent();
    if (shareModel == null) {
      return;
    }
    shareModel.setShareId(this.params.getShareId());
    shareModel.setShareChannel(this.params.getShareChannel());
    ShareHelper.prepareContent(shareModel);

    activityRef = new WeakReference<>(this.params.getActivity());
    shareInfos = new ArrayList<>();
    panelListener = new SharePanel.Listener() {

      @Override
      public void onChannelSelected(View panelView, boolean autoDismiss, ChannelItem channel) {
        // Restarts the timer at the pick, so stage 0 in `onChannelSelected` measures from the tap.
        ShareStatistics.startTime = System.currentTimeMillis();
        if (params.getEventListener() != null) {
          // 通知——用户选择分享渠道
          params.getEventListener().onChannelClick(channel);
        }
        clicked = true;
        pendingView = panelView;
        // While a fetch runs the pick is deferred; a second pick before completion overwrites
        // `pendingChannel`, so only the latest is replayed.
        if (requestingInfo) {
          // dialog load
          if (ShareSession.this.panel != null) {
            ShareSession.this.panel.showLoading();
          }
          pendingChannel = channel;
          pendingSelection = true;
        } else {
          ShareSession.this.onChannelSelected(panelView, autoDismiss, channel);
        }
      }

      @Override
      public void onDismiss() {
        if (params.getEventListener() != null) {
          // 通知——面板取消
          params.getEventListener().onPanelDismiss(clicked);
        }
      }
    };

    // The registry list becomes the panel's only row; the panel hook sees the list before binding
    // and may change it.
    List<ChannelItem> channels = AppHolder.getRegistry().getChannelItems(this.params.getShareId());
    List<List<ChannelItem>> channelItemList = new ArrayList<>();
    channelItemList.add(channels);
    //通知——面板即将创建
    if (this.params.getPanelHook() != null) {
      this.params.getPanelHook().onPanelCreated(this.panel, channelItemList);
    }
    this.panel.bind(params, channelItemList, panelListener);
  }

  /**
   * 显示面板
   */
  public boolean showPanel() {
    // Returns false without showing when the activity is gone or finishing.
    if (activityRef.get() == null || activityRef.get().isFinishing()) {
      return false;
    }
    if (panel != null) {
      panel.show();
    }
    if (params.getEventListener() != null) {
      params.getEventListener().onPanelShow();
    }
    // Fetches only when the manager enables it and the params do not disable it.
    if (ShareManager.getInstance().isGetShareInfoEnabled() && !params.isFetchDisabled()) {
      fetchShareInfo();
    }
    ShareStats.reportExposure(shareModel);
    return true;
  }

  public void dismissPanel() {
    // Exceptions thrown while dismissing are swallowed.
    if (activityRef.get() != null && !activityRef.get().isFinishing()) {
      if (panel != null && panel.isShowing()) {
        try {
          panel.dismiss();
        } catch (Throwable t) {
          //ignore
        }
      }
    }
  }

  public final void fetchShareInfo() {
    // Both callbacks clear `requestingInfo`, replay any parked pick with `autoDismiss` true, then
    // clear `pendingSelection`.
    AppHolder.getRegistry().fetchShareInfo(params.getShareId(), params.getShareChannel(), shareModel.getTargetType(), shareModel, params.getExtras(), new ShareInfoCallback() {

      @Override
      public void onSuccess(List<ShareInfo> infoList) {
        requestingInfo = false;
        if (infoList != null) {
          for (ShareInfo info : infoList) {
            // Null entries are skipped; results are appended to the list the apply methods scan.
            if (info != null) {
              shareInfos.add(info);
            }
          }
        }
        if (pendingSelection) {
          if (panel != null) {
            panel.dismissLoading();
          }
          onChannelSelected(pendingView, true, pendingChannel);
          pendingSelection = false;
        }
      }

      @Override
      public void onFailed() {
        requestingInfo = false;
        if (pendingSelection) {
          if (panel != null) {
            panel.dismissLoading();
          }
          onChannelSelected(pendingView, true, pendingChannel);
          pendingSelection = false;
        }
      }
    });
    requestingInfo = true;
  }

  public void onChannelSelected(View view, boolean autoDismiss, ChannelItem channel) {

    // A null pick does nothing, not even dismissing the panel.
    if (channel == null) {
      return;
    }

    // Each pick works on a fresh clone, so overrides from one pick never reach the next.
    ShareContent content = shareModel.clone();
    ChannelType channelType = channel.getChannelType();

    // 情况1：系统定义的渠道类型 进入对应渠道面板分享
    if (channelType instanceof ShareChannel) {

      ShareStatistics.record(0, System.currentTimeMillis() - ShareStatistics.startTime);
      content.setChannelType((ShareChannel) channelType);

      // 通知——准备开始分享
      if (params.getPanelHook() != null) {
        params.getPanelHook().onShareStart(content);
      }

      // apply server-side share info
      content = applyShareInfo(content);

      // 通知——分享内容源发生变化
      if (params.getPanelHook() != null) {
        params.getPanelHook().onShareReady(content);
      }

      ShareCallback callback = new ShareCallback() {
      };

      // `COPY_LINK` content skips preparation, as in the direct flow.
      if (content.getChannelType() != ShareChannel.COPY_LINK) {
        ShareHelper.prepareContent(content, content.getTargetType());
      }

      // 通知——点击分享渠道前的拦截点
      if (params.getEventListener() == null
          || !params.getEventListener().interceptChannel(channel, content, callback)) {
        // The item's click runs unless the listener intercepts, and the start event is reported
        // either way.
        invokeChannel(channel, view, content);
      }

      // report start event
      ShareStats.reportStart(content, true);

    } else {
      // 情况2：是外部渠道 进入对应外部渠道面板分享,分享内容需先转化为Token。
      // 通知——分享开始
      if (params.getPanelHook() != null) {
        params.getPanelHook().onShareStart(content);
      }

      // In this branch preparation happens before the token info is applied, the reverse of the
      // order above.
      if (content.getChannelType() != ShareChannel.COPY_LINK) {
        ShareHelper.prepareContent(content, content.getTargetType());
      }

      // apply server-side share token info
      content = applyTokenShareInfo(content);

      ShareCallback callback = new ShareCallback() {
      };
      //点击分享前的拦截
      if (params.getEventListener() == null
          || !params.getEventListener().interceptChannel(channel, content, callback)) {
        invokeChannel(channel, view, content);
      }

      // Reported as a click with the item's report key, whether or not the listener intercepted.
      ShareStats.reportClick(content, false, channel.getReportKey());
    }

    // 自动关闭
    if (autoDismiss) {
      // `autoDismiss` comes from the panel or is true for replayed picks.
      dismissPanel();
    }
  }

  public void invokeChannel(ChannelItem channelItem, View v, ShareContent content) {
    // If the activity has been collected, the click is dropped.
    Context context = activityRef.get();
    if (context != null) {
      //具体分享平台的点击事件
      channelItem.handleClick(context, v, content);
    }
  }

  /**
   * Returns null when the content has no channel type. Otherwise the first info whose code maps to
   * that channel is applied, and with no match the input comes back unchanged.
   */
  public ShareContent applyShareInfo(ShareContent shareModel) {
    if (shareModel == null) {
      return null;
    }

    ShareContent operateShareModel = shareModel;
    ShareChannel channelType = operateShareModel.getChannelType();
    if (channelType == null) {
      return null;
    }

    for (ShareInfo shareInfo : shareInfos) {
      ShareChannel shareChannel = ShareChannel.fromCode(shareInfo.getChannel());
      if (shareChannel != null && shareChannel == channelType) {
        operateShareModel = ShareInfo.applyToShareModel(shareInfo, operateShareModel);
        break;
      }
    }

    return operateShareModel;
  }

  /**
   * Applies token info from the first entry whose channel is one of the four listed, whatever
   * channel was picked. Example: infos for `SMS`, `QQ`, `WX` use the `QQ` entry.
   */
  public final ShareContent applyTokenShareInfo(ShareContent content) {
    ShareContent operateShareModel = content;
    if (operateShareModel == null) {
      return null;
    }
    for (ShareInfo shareInfo : shareInfos) {
      ShareChannel shareChannel = ShareChannel.fromCode(shareInfo.getChannel());
      if (shareChannel == ShareChannel.WX
          || shareChannel == ShareChannel.WX_TIMELINE
          || shareChannel == ShareChannel.QQ
          || shareChannel == ShareChannel.QZONE) {
        operateShareModel = ShareInfo.applyTokenToShareModel(shareInfo, operateShareModel);
        break;
      }
    }
    return operateShareModel;
  }
}
