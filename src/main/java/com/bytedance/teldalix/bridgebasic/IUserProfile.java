/*
 * Empty marker type; unlike the other bridges it does not extend PTYBaseBridge.
 */
package com.bytedance.teldalix.bridgebasic;

public abstract interface IUserProfile {
}
