/*
 * Builds script executors by reflection and keeps them in a shared map keyed by script type.
 * startup must run first: it tries each configured class and stores only instances whose
 * initialization succeeds, while getExecutor and hasExecutor only read that map.
 */
package app.executor.factory

import app.datapackage.ScriptType
import com.bytedance.teldalix.task.IExecutor
import k.i.core.task.EventListener
import k.i.core.task.TaskHandler
import k.i.core.task.TaskListener
import app.sdk.log.Logger2

object ExecutorFactory {

  @JvmStatic
  val executors = mutableMapOf<ScriptType, IExecutor>()
  val executorClassNames: Map<ScriptType, String> = mapOf(
    Pair(ScriptType.TYPE_NATIVE_CONFIG, "com.teldalix.nativeconfig.PTYNativeExecutor"),
    Pair(ScriptType.TYPE_PYTHON, "com.bytedance.taskpy.PTYPythonExecutor"),
    Pair(ScriptType.TYPE_MINI_PYTHON, "com.bytedance.bdminpy.PTYMinPyExecutor"),
  )

  fun getExecutor(dynamicSupportType: ScriptType): IExecutor? {
    // An empty map only triggers a log line, and the lookup below still runs and returns null.
    if (executors.isEmpty()) {
      Logger2.logMessage("EXEFAC",
        "No executor found!Have you invoked factoryStartup() before?")
    }
    return executors[dynamicSupportType]
  }

  fun hasExecutor(dynamicSupportType: ScriptType): Boolean {
    return executors[dynamicSupportType] != null
  }

  fun startup(
    taskMonitor: TaskHandler,
    soLoader: EventListener,
    report: ErrorReporter,
    receiver: TaskListener?
  ) {
    for ((type, executorClassName) in executorClassNames) {
      val errorWithInfo =
        "factoryStartup error when reflect $executorClassName, If your project didn't relay on ability $type, you can ignore this error."
      // A missing class or a failing constructor call throws inside this block, which skips any
      // remaining constructors of that class.
      try {
        val c = Class.forName(executorClassName)
        // More than one matching constructor can produce an instance, and a later success replaces
        // the earlier one for the same type.
        for (constructor in c.constructors) {
          // only constructors taking both the task monitor and the so loader are used
          if (!(constructor.parameterTypes.contains(TaskHandler::class.java) && constructor.parameterTypes.contains(
              EventListener::class.java))
          ) {
            continue
          }

          constructor.isAccessible = true

          val obj = constructor.newInstance(
            taskMonitor,
            soLoader
          ) as IExecutor

          val result = obj.initialization()
          // Failed initializations are not stored, so hasExecutor reports false for that type.
          if (result.isSuccess) {
            executors[type] = obj as IExecutor
          } else {
            report.reportError(result.errorCode, result.errorInfo)
          }
        }
      } catch (e: Exception) {
        // Every exception is logged, and the loop moves on to the next class.
        Logger2.logError(e, errorWithInfo)
      }
    }
  }

  /**
   * Receives the error code and text from a failed executor initialization during startup.
   */
  interface ErrorReporter {
    fun reportError(errorCode: Int, errorInfo: String?)
  }
}
