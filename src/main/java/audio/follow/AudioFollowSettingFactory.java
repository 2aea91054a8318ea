/*
 * Stateless Dagger factory. create returns one shared factory held by InstanceHolder, made when
 * that nested class first loads, while each get builds a new AudioFollowSetting.
 */
package audio.follow;

import dagger.internal.Factory;

public final class AudioFollowSettingFactory implements Factory<AudioFollowSetting> {
    @Override
    public AudioFollowSetting get() {
        return newInstance();
    }

    public static AudioFollowSettingFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AudioFollowSetting newInstance() {
        return new AudioFollowSetting();
    }

    public static final class InstanceHolder {
        public static final AudioFollowSettingFactory INSTANCE = new AudioFollowSettingFactory();
    }
}
