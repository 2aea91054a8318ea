/*
 * User profile implementation kept as one instance that a holder class creates lazily. register
 * passes that instance to registerUserProfile on the bridge held by DelegateHolder.
 */
package sdk.profile;

import com.bytedance.teldalix.bridgebasic.IUserProfile;

import java.util.zip.CRC32;

import bridge.DelegateHolder;

public class UserProfileManager implements IUserProfile {

    public static UserProfileManager getInstance() {
        return UserProfileHolder.INSTANCE;
    }

    public static final class UserProfileHolder {
        public static final UserProfileManager INSTANCE = new UserProfileManager();
    }

    public UserProfileManager() {
        new CRC32();
    }

    public void register() {
        DelegateHolder.instance.getBridge().registerUserProfile(this);
    }
}
