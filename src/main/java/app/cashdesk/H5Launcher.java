/*
 * Decides whether wallet flows should fall back to H5 pages, and opens those pages. Each
 * needDegrade method passes the caller's url and bizUrl to DegradeSwitch.resolveDegrade together
 * with a feature-specific key, and returns the result's isNeedDegrade flag. The open methods
 * resolve the same way to get appId and merchantId, build a page URL on a host from UrlConfig2,
 * and hand it to the ICJPayH5Service looked up from the service manager. If that lookup yields
 * null, no page opens. The recharge, withdraw and cash-desk openers then log a tracking event
 * through sendEvent.
 */
package app.cashdesk;

import android.content.Context;
import android.util.Base64;

import com.android.ttcjpaysdk.base.service.CJPayServiceManager;
import com.android.ttcjpaysdk.base.service.ICJPayH5Service;
import com.android.ttcjpaysdk.base.service.bean.H5ParamBuilder;

import app.degrade.DegradeSwitch;
import app.settings.model.DegradeResult;
import app.config2.UrlConfig2;

import java.util.Map;

import pay.AppConfig;
import pay.EventTracker;

import org.json.JSONObject;

public class H5Launcher {
    /**
     * Public, mutable and static, so getInstance returns whatever this field currently holds.
     */
    public static H5Launcher instance = new H5Launcher();

    public static H5Launcher getInstance() {
        return instance;
    }

    // output:true --- 降级 false --- 不降级
    public boolean needDegradeCashDesk(String url, String bizUrl){
        // Uses the cash-desk key; the other needDegrade methods differ only in which key getter
        // they pass.
        DegradeResult degradeResult = DegradeSwitch.INSTANCE.resolveDegrade(url, bizUrl, DegradeSwitch.INSTANCE.getBdPayKey());
        return degradeResult.isNeedDegrade;
    }

    public boolean needDegradeCardList(String url, String bizUrl){
        DegradeResult degradeResult = DegradeSwitch.INSTANCE.resolveDegrade(url, bizUrl, DegradeSwitch.INSTANCE.getCardListKey());
        return degradeResult.isNeedDegrade;
    }

    public boolean needDegradeRecharge(String url, String bizUrl){
        DegradeResult degradeResult = DegradeSwitch.INSTANCE.resolveDegrade(url, bizUrl, DegradeSwitch.INSTANCE.getRechargeKey());
        return degradeResult.isNeedDegrade;
    }

    public boolean needDegradeWithdraw(String url, String bizUrl){
        DegradeResult degradeResult = DegradeSwitch.INSTANCE.resolveDegrade(url, bizUrl, DegradeSwitch.INSTANCE.getWithdrawKey());
        return degradeResult.isNeedDegrade;
    }

    public boolean needDegradePay(String url, String bizUrl){
        DegradeResult degradeResult = DegradeSwitch.INSTANCE.resolveDegrade(url, bizUrl, DegradeSwitch.INSTANCE.getPayKey());
        return degradeResult.isNeedDegrade;
    }

    public void openCardList(final AppConfig config) {
        if (config == null) {
            return;
        }
        // appId and merchantId come from the degrade result for the card-list key, not from
        // config.
        DegradeResult degradeResult = DegradeSwitch.INSTANCE.resolveDegrade(config.url, config.bizUrl, DegradeSwitch.INSTANCE.getCardListKey());
        // With host H, appId A, merchantId M and tpAid T, this builds
        // H/usercenter/cards?app_id=A&merchant_id=M&tp_aid=T; the values are appended as they are,
        // without URL encoding.
        String url = new StringBuilder(UrlConfig2.getHost())
                .append("/usercenter/cards?app_id=")
                .append(degradeResult.appId)
                .append("&merchant_id=")
                .append(degradeResult.merchantId)
                .append("&tp_aid=")
                .append(AppConfig.tpAid).toString();

        // A null service makes the method end silently with no page shown.
        ICJPayH5Service iGaltaNorH5Service = CJPayServiceManager.getInstance().getIService(ICJPayH5Service.class);
        if (iGaltaNorH5Service != null) {
            iGaltaNorH5Service.startH5(new H5ParamBuilder()
                    .setContext(config.getContext())
                    .setUrl(url)
                    .setHostInfo(AppConfig.getHostInfo(config)));
        }
    }


    public void openRecharge(final AppConfig config) {
        if (config == null) {
            return;
        }
        DegradeResult degradeResult = DegradeSwitch.INSTANCE.resolveDegrade(config.url, config.bizUrl, DegradeSwitch.INSTANCE.getRechargeKey());
        StringBuilder sb = new StringBuilder(UrlConfig2.getCashdeskHost());
        sb.append("/cashdesk/balance_recharge?risk_info=");
        // 透传风控字段
        try {
            // Any exception in this block, for example from a null risk map, leaves risk_info with
            // an empty value and the URL continues from the next parameter.
            Map<String, String> riskInfoParams = config.getRiskInfo();
            riskInfoParams.put("business_id", "31");
            JSONObject jsonObject = new JSONObject(riskInfoParams);
            // NO_WRAP keeps the Base64 value on one line, so no newline ends up inside the query
            // string.
            sb.append(Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_WRAP));
        } catch (Exception e) {
            sb.append("");
        }
        // is_downgrade is always true here because this page is only the fallback path.
        sb.append("&app_id=")
                .append(degradeResult.appId)
                .append("&tag=cash_recharge")
                .append("&merchant_id=")
                .append(degradeResult.merchantId)
                .append("&is_downgrade=")
                .append("true");

        ICJPayH5Service iGaltaNorH5Service = CJPayServiceManager.getInstance().getIService(ICJPayH5Service.class);
        if (iGaltaNorH5Service != null) {
            iGaltaNorH5Service.startH5(new H5ParamBuilder()
                    .setContext(config.getContext())
                    .setUrl(sb.toString())
                    .setHostInfo(AppConfig.getHostInfo(config)));
        }
        // The event is sent even when the H5 service was null and nothing opened.
        sendEvent("wallet_change_cashie_downgrade_h5", config.url, config.bizUrl);
    }

    public void openWithdraw(final AppConfig config) {
        if (config == null) {
            return;
        }
        // Same pattern as recharge but with the withdraw key and business_id "25"; payment_type
        // and product_code are fixed.
        DegradeResult degradeResult = DegradeSwitch.INSTANCE.resolveDegrade(config.url, config.bizUrl, DegradeSwitch.INSTANCE.getWithdrawKey());
        StringBuilder sb = new StringBuilder(UrlConfig2.getCashdeskHost());
        sb.append("/cashdesk_withdraw?risk_info=");
        // 透传风控字段
        try {
            Map<String, String> riskInfoParams = config.getRiskInfo();
            riskInfoParams.put("business_id", "25");
            JSONObject jsonObject = new JSONObject(riskInfoParams);
            sb.append(Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_WRAP));
        } catch (Exception e) {
            sb.append("");
        }
        sb.append("&payment_type=balancewithdraw")
                .append("&app_id=")
                .append(degradeResult.appId)
                .append("&product_code=")
                .append("withdraw")
                .append("&merchant_id=")
                .append(degradeResult.merchantId)
                .append("&is_downgrade=")
                .append("true");
        ICJPayH5Service iGaltaNorH5Service = CJPayServiceManager.getInstance().getIService(ICJPayH5Service.class);
        if (iGaltaNorH5Service != null) {
            iGaltaNorH5Service.startH5(new H5ParamBuilder()
                    .setContext(config.getContext())
                    .setUrl(sb.toString())
                    .setHostInfo(AppConfig.getHostInfo(config)));
        }
        // Sent whether or not a page was started.
        sendEvent("wallet_tixian_downgrade_h5", config.url, config.bizUrl);
    }

    public void openCashDesk(final AppConfig config) {
        if (config == null) {
            return;
        }
        Context context = config.getContext();
        Map<String, String> orderInfo = config.getOrderInfo();
        Map<String, String> riskInfo = config.getRiskInfo();
        String url = config.url;
        String bizUrl = config.bizUrl;
        // A missing orderInfo aborts before any launch or event, while a missing riskInfo is
        // allowed.
        if (orderInfo == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject(orderInfo);
        JSONObject riskInfoObject = null;
        // A failed conversion is swallowed and leaves riskInfoObject null, which is passed on as
        // is.
        if (riskInfo != null) {
            try {
                riskInfoObject = new JSONObject(riskInfo);
            } catch (Exception e) {
            }
        }
        // 拉起极速支付收银台
        ICJPayH5Service iGaltaNorH5Service = CJPayServiceManager.getInstance().getIService(ICJPayH5Service.class);
        if (iGaltaNorH5Service != null) {
            // Unlike the other openers, order and risk data travel as JSON objects in the builder
            // rather than in the URL; screen type is 0 and scene is "0".
            iGaltaNorH5Service.startH5CashDesk(new H5ParamBuilder()
                    .setContext(context)
                    .setUrl(UrlConfig2.getHost() + "/cashdesk/bytepay")
                    .setOrderInfo(jsonObject)
                    .setRiskInfo(riskInfoObject)
                    .setScreenType(0)
                    .setCashDeskScene("0")
                    .setHostInfo(AppConfig.getHostInfo(config)));
        }
        sendEvent("wallet_cashier_downgrade_h5", url, bizUrl);
    }

    public void openOfflineCashDesk(final AppConfig config, Map<String, String> orderInfo) {
        // The order map comes in as an argument instead of from config; no risk info is attached
        // and no event is sent.
        if (orderInfo == null || config == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject(orderInfo);
        ICJPayH5Service iGaltaNorH5Service = CJPayServiceManager.getInstance().getIService(ICJPayH5Service.class);
        if (iGaltaNorH5Service != null) {
            iGaltaNorH5Service.startH5CashDesk(new H5ParamBuilder()
                    .setContext(config.getContext())
                    .setUrl(UrlConfig2.getCashdeskHost() + "/cashdesk_offline")
                    .setOrderInfo(jsonObject)
                    .setScreenType(0)
                    .setCashDeskScene("0")
                    .setHostInfo(AppConfig.getHostInfo(config)));
        }
    }

    public void sendEvent(String event, String url, String bizUrl) {
        // buildEventParams takes bizUrl first and url second, which is the reverse of this
        // method's parameter order.
        JSONObject extObj = UrlConfig2.buildEventParams(bizUrl, url);
        EventTracker.getInstance().onEvent(event, extObj);
    }
}
