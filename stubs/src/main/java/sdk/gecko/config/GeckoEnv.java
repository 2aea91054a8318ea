// Stand-in for the resource-update SDK's (Gecko; no registry serves it) server environment of a bucket.
package sdk.gecko.config;

public enum GeckoEnv {
    LOCAL_TEST,
    PROD
}
