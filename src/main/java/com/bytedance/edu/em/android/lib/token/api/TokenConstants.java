/*
 * Holds the token request path, two API host names and the URL scheme prefixes as string
 * constants.
 */
package com.bytedance.edu.em.android.lib.token.api;

public final class TokenConstants {
    /**
     * Every member is static, so this instance carries no state.
     */
    public static final TokenConstants INSTANCE = new TokenConstants();
    public static final  String PATH = "/algorithm_plugin/app_api/app/gettoken";

    public static final String ENV_BOE = "em-api.boe.internal.example";
    public static final String ENV_PROD = "api.prod.example";
    public static final String HTTPS = "https://";
    public static final String HTTP = "http://";

    private TokenConstants() {

    }
}
