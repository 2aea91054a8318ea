package player.impl

/**
 * A playback error of the video engine: its code, internal code and description.
 */
class PlayerException(val code: Int, val internalCode: Int, val description: String?) :
    Exception("code:$code, internalCode:$internalCode, description:$description")
