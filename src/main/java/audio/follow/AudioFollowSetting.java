/*
 * A stateless FollowFieldMarker that Dagger can build through its no-argument constructor.
 */
package audio.follow;

import k.p.c.follow.base.FollowFieldMarker;

import javax.inject.Inject;

public final class AudioFollowSetting implements FollowFieldMarker {
    @Inject
    public AudioFollowSetting() {
    }
}
