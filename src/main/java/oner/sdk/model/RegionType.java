/*
 * Region choices that ProxyLoader passes to proxy initialization along with the environment.
 */
package oner.sdk.model;

public enum RegionType {
    DEFAULT,
    DOMESTIC,
    OVERSEA
}
