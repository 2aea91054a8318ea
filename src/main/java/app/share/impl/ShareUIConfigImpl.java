/*
 * Supplies share UI behavior: each panel request gets a new DefaultSharePanelFactory, and toasts
 * go through ToastUtil. Both toast methods map code 104 and code 105 to fixed not-installed
 * messages, show resId for any other code, and return true in every case.
 */
package app.share.impl;

import android.app.Activity;
import android.content.Context;

import app.toast.ToastUtil;
import app.share.defaultpanel.DefaultSharePanelFactory;
import com.bytedance.ug.sdk.share.keep.impl.UIConfigImpl;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareUIConfigImpl extends UIConfigImpl {
    public ShareUIConfigImpl() {
    }

    @Override
    @NotNull
    public share.panel.SharePanel getSharePanel(@NotNull Activity activity) {
        return new DefaultSharePanelFactory();
    }

    @Override
    public boolean showToast(@Nullable Context context, int code, int resId) {
        // For code 104 or 105 the passed resId is not shown; the fixed message replaces it.
        switch(code) {
            // WeChat not installed
            case 104:
                ToastUtil.showShortRes(R.string.share_toast_weixin_not_install);
                break;
            // QQ not installed
            case 105:
                ToastUtil.showShortRes(R.string.share_toast_qq_not_install);
                break;
            default:
                ToastUtil.showShortRes(resId);
        }

        return true;
    }

    @Override
    public boolean showToastWithIcon(@Nullable Context context, int code, int iconRes, int resId) {
        // Uses the same mapping as showToast, so the same code and resId give the same message
        // from either method.
        switch(code) {
            // WeChat not installed
            case 104:
                ToastUtil.showShortRes(R.string.share_toast_weixin_not_install);
                break;
            // QQ not installed
            case 105:
                ToastUtil.showShortRes(R.string.share_toast_qq_not_install);
                break;
            default:
                ToastUtil.showShortRes(resId);
        }

        return true;
    }
}
