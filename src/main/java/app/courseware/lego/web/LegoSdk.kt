package app.courseware.lego.web

/**
 * The lego page SDK the interactive pages run on: its version, which the pages' status and events
 * carry to the classroom server (the same version LegoParamsManager puts in the lego url as
 * sdk_version).
 */
object LegoSdk {
    private const val VERSION = "6.8.2"

    fun getVersion(): String = VERSION
}
