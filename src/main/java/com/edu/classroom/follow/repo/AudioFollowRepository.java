package com.edu.classroom.follow.repo;

/**
 * The follow-read repository (the follow-read requests of a room), made by AudioFollowController's
 * lazy followRepo (audio.follow.RingProvider). No caller uses a member of it, so it carries none.
 */
public final class AudioFollowRepository {
}
