/*
 * Reads the galtanor_degrade setting from SettingsManager, parses it into a DegradeConfig and
 * scans its items to build a DegradeResult. The degradeKey picks a branch, and the branch decides
 * which merchant id field is compared and which ids go into the result. Each call that reaches
 * parsing overwrites the shared static degradeConfig. A parse failure or an unknown key leaves the
 * result at its defaults.
 */
package app.degrade;

import java.util.Iterator;

import galtanor.json.JsonParser;
import app.settings2.SettingsManager;
import app.settings.model.DegradeConfig;
import app.settings.model.DegradeResult;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Decides from the cached galtanor_degrade setting whether a flow's use_h5 flag is set for a given
 * merchant.
 */
public final class DegradeSwitch {
    public static final DegradeSwitch INSTANCE = new DegradeSwitch();
    @NotNull
    public static String bdPayKey = "is_bdpay_use_h5";
    @NotNull
    public static String cardListKey = "is_card_list_use_h5";
    /**
     * Holds the config from the latest parse in resolveDegrade. It is replaced on every call whose
     * setting is non-null, even if the parse then yields null.
     */
    @Nullable
    public static DegradeConfig degradeConfig = null;
    @NotNull
    public static String payKey = "is_pay_use_h5";
    @NotNull
    public static String rechargeKey = "is_balance_recharge_use_h5";
    @NotNull
    public static String withdrawKey = "is_balance_withdraw_use_h5";

    @NotNull
    public final String getBdPayKey() {
        return bdPayKey;
    }

    @NotNull
    public final String getCardListKey() {
        return cardListKey;
    }

    @NotNull
    public final String getPayKey() {
        return payKey;
    }

    @NotNull
    public final String getRechargeKey() {
        return rechargeKey;
    }

    @NotNull
    public final String getWithdrawKey() {
        return withdrawKey;
    }

    // The first matching degrade item decides the result.
    @NotNull
    public final DegradeResult resolveDegrade(@Nullable String merchantId, @Nullable String appId, @Nullable String degradeKey) {
        // Starts with isNeedDegrade false and both ids null. It is returned this way when no item
        // matches, the key matches no branch, or parsing throws.
        DegradeResult degradeResult = new DegradeResult();
        // getSetting returns "" when the key is absent. The JSONArray constructor rejects "" with
        // a JSONException, which the catch below handles.
        String setting = SettingsManager.getInstance().getSetting("galtanor_degrade");
        try {
            if (setting != null) {
                // The stored setting is a bare JSON array. Wrapping it under degrade_infos gives
                // the object shape that DegradeConfig is parsed from.
                JSONObject wrapper = new JSONObject();
                wrapper.put("degrade_infos", new JSONArray(setting));
                degradeConfig = JsonParser.parseObject(wrapper, DegradeConfig.class);
                DegradeConfig config = degradeConfig;
                if (config != null) {
                    boolean needDegrade = false;
                    // Intrinsics.areEqual is null-safe equality. A null degradeKey therefore
                    // matches no branch, and a null merchantId matches only an item whose compared
                    // id is also null.
                    if (Intrinsics.areEqual(degradeKey, payKey)) {
                        Iterator<DegradeConfig.DegradeItem> iterator = config.degrade_infos.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            DegradeConfig.DegradeItem item = iterator.next();
                            // The pay branch matches on galtanor_merchant_id and returns that item's
                            // galtanor ids.
                            if (Intrinsics.areEqual(merchantId, item.galtanor_merchant_id)) {
                                degradeResult.merchantId = item.galtanor_merchant_id;
                                degradeResult.appId = item.galtanor_app_id;
                                if (item.is_pay_use_h5) {
                                    needDegrade = true;
                                }
                                // The first item with a matching merchant decides the result even
                                // when its flag is false, and the break stops later items from
                                // being consulted. For example, items [{m1, false}, {m1, true}]
                                // give isNeedDegrade false.
                                degradeResult.isNeedDegrade = needDegrade;
                                break;
                            }
                        }
                    } else if (Intrinsics.areEqual(degradeKey, cardListKey)) {
                        Iterator<DegradeConfig.DegradeItem> iterator = config.degrade_infos.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            DegradeConfig.DegradeItem item = iterator.next();
                            if (Intrinsics.areEqual(merchantId, item.bdpay_merchant_id)) {
                                // The card list branch returns the caller's own merchantId and
                                // appId rather than ids taken from the item.
                                degradeResult.merchantId = merchantId;
                                degradeResult.appId = appId;
                                if (item.is_card_list_use_h5) {
                                    needDegrade = true;
                                }
                                degradeResult.isNeedDegrade = needDegrade;
                                break;
                            }
                        }
                    } else if (Intrinsics.areEqual(degradeKey, withdrawKey)) {
                        Iterator<DegradeConfig.DegradeItem> iterator = config.degrade_infos.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            DegradeConfig.DegradeItem item = iterator.next();
                            // Unlike the pay, card list and bdpay branches, this match also
                            // requires the withdraw flag. An item for the merchant with the flag
                            // off is skipped, a later item can still match, and any match sets
                            // isNeedDegrade true.
                            if (Intrinsics.areEqual(merchantId, item.bdpay_merchant_id) && item.is_balance_withdraw_use_h5) {
                                degradeResult.merchantId = item.galtanor_merchant_id;
                                degradeResult.appId = item.galtanor_app_id;
                                if (item.is_balance_withdraw_use_h5) {
                                    needDegrade = true;
                                }
                                degradeResult.isNeedDegrade = needDegrade;
                                break;
                            }
                        }
                    } else if (Intrinsics.areEqual(degradeKey, rechargeKey)) {
                        Iterator<DegradeConfig.DegradeItem> iterator = config.degrade_infos.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            DegradeConfig.DegradeItem item = iterator.next();
                            // Same rule as withdraw, using is_balance_recharge_use_h5, and it also
                            // returns the item's galtanor ids.
                            if (Intrinsics.areEqual(merchantId, item.bdpay_merchant_id) && item.is_balance_recharge_use_h5) {
                                degradeResult.merchantId = item.galtanor_merchant_id;
                                degradeResult.appId = item.galtanor_app_id;
                                if (item.is_balance_recharge_use_h5) {
                                    needDegrade = true;
                                }
                                degradeResult.isNeedDegrade = needDegrade;
                                break;
                            }
                        }
                    } else if (Intrinsics.areEqual(degradeKey, bdPayKey)) {
                        Iterator<DegradeConfig.DegradeItem> iterator = config.degrade_infos.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            DegradeConfig.DegradeItem item = iterator.next();
                            // The bdpay branch both compares and returns the item's bdpay ids.
                            if (Intrinsics.areEqual(merchantId, item.bdpay_merchant_id)) {
                                degradeResult.merchantId = item.bdpay_merchant_id;
                                degradeResult.appId = item.bdpay_app_id;
                                if (item.is_bdpay_use_h5) {
                                    needDegrade = true;
                                }
                                degradeResult.isNeedDegrade = needDegrade;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The exception is printed, not rethrown. Parsing and iteration fail before any field
            // is set, so the caller gets the default no-degrade result.
            e.printStackTrace();
        }
        return degradeResult;
    }
}
