/*
 * Empty common supertype of the bridge interfaces; it declares no methods.
 */
package com.bytedance.teldalix.bridgebasic;

public abstract interface PTYBaseBridge {
}
