package player.impl

/**
 * The video engine's report that the video can't be played in its current [state] (its video status
 * exception): the player's preparation fails with it.
 */
class VideoStateException(val state: Int) : Exception("video state exception: $state")
