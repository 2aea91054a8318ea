package unnamed

import com.fenrozo.business.debug.ProcessKillTask

/**
 * What the debug switches post one second after they change a flag that the app reads only at
 * start (BOE, BOE header, China Telecom, ET track, PPE): the process ends, so that the next start
 * takes the new value, as DebugServiceImpl.enableInviteCodeDebug does with its KillProcessAction.
 */
object DebugRestartTasks {
    @JvmField
    val boeSwitchTask: Runnable = ProcessKillTask

    @JvmField
    val boeHeaderTask: Runnable = ProcessKillTask

    @JvmField
    val chinaTelecomTask: Runnable = ProcessKillTask

    @JvmField
    val etTrackTask: Runnable = ProcessKillTask

    @JvmField
    val ppeTask: Runnable = ProcessKillTask
}
