/*
 * Result holder filled by DegradeSwitch.resolveDegrade: the degrade decision plus the merchant and
 * app ids chosen by the branch that matched.
 */
package app.settings.model;

import java.io.Serializable;

import galtanor.json.JsonModel;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public final class DegradeResult implements JsonModel, Serializable {

    @JvmField
    public boolean isNeedDegrade;
    @Nullable
    @JvmField
    public String merchantId;
    @Nullable
    @JvmField
    public String appId;
}
