/*
 * Environment choices that ProxyLoader passes when it initializes a proxy.
 */
package oner.sdk.model;

public enum EnvType {
    PRODUCT(1),
    BOE(2),
    TEST(3);
    
    EnvType(int value) {
    }
}
