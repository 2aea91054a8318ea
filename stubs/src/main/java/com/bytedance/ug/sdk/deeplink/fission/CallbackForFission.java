package com.bytedance.ug.sdk.deeplink.fission;

/**
 * Stand-in for the deep link SDK's fission (invite) callback (com.bytedance.ug.sdk.deeplink.fission.CallbackForFission).
 * The app sets none; DeepLinkDependAbility only holds it.
 */
public interface CallbackForFission {
}
