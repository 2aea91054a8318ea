package com.bytedance.ug.sdk.deeplink;

import java.util.List;

/**
 * Stand-in for the deep link SDK's app link callback (com.bytedance.ug.sdk.deeplink.CallBackForAppLink):
 * the hosts the app answers for and the handling of a link's schema. Only the members the app implements.
 */
public interface CallBackForAppLink {
    List<String> getHostList();

    boolean dealWithSchema(String url);
}
