/*
 * Pools wrapped RTC engines and counts how many business users are active, so an engine can be
 * reused across sessions and released only when it is not in use. getEngine returns a pooled
 * engine whose appId, online flag and multi flag all match. Otherwise it releases the pool and
 * creates a new engine through the configured provider. Callers bracket real use with
 * engineLifeStart and engineLifeEnd, and tryDestroyEngine releases the pool only when that count
 * is at or below zero. All state lives in the companion object.
 */
package app.rtc.engine

import android.content.Context
import rtc.engine.bridge.WrappedEngine
import classroom.config.ClassroomConfig
import java.util.ArrayList

class EnginePool {
    companion object {
        /**
         * getEngine clears this list before each add, so it holds at most one engine.
         */
        private var preloadedEngines = ArrayList<WrappedEngine>()
        // 正在使用的 engine 数量
        @Volatile
        private var workingEngineCount = 0

        @Synchronized
        @JvmStatic
        fun getEngine(context: Context, appId: String, onLine: Boolean, isMulti: Boolean): WrappedEngine {
            // 查找是否有满足specs的已创建的 engine
            var engine = preloadedEngines.find {
                it.appId == appId && it.isOnLine == onLine && it.engine.isMulti == isMulti
            }
            if (engine != null) {
                RtcLogger.instance.info("getEngine find preloaded engine : ${engine.engine.hashCode()}    wrap : ${engine.hashCode()}  isMulti : $isMulti")
                return engine
            }
            // 如果没有满足specs 的 engine ，就要创建，且如果有废弃的engine 就首先要destroy
            RtcLogger.instance.info("getEngine no preloaded engine ,now create appId = $appId ,  onLine = $onLine isMulti : $isMulti")
            if (preloadedEngines.size > 0) {
                RtcLogger.instance.info("destroy no use Engine first")
                // Any mismatch releases the pooled engine, for example a request with isMulti=true
                // while the pooled engine is single. destroyEngine also resets workingEngineCount
                // to zero.
                destroyEngine()
            }
            // If no provider is configured, createEngine returns null and the !! below throws
            // NullPointerException.
            engine = createEngine(context, appId, onLine, false, isMulti)
            preloadedEngines.add(engine!!)
            return engine
        }

        /**
         * 引擎声明周期的开始和结束，只有在业务中用到了引擎，才纳入计算范围（例如预初始化engine，并不会对引擎销毁有影响）
         */
        @Synchronized
        @JvmStatic
        fun engineLifeStart() {
            setWorkingEngineCount(getWorkingEngineCount() + 1)
            RtcLogger.instance.info("engineLifeStart workingEngineCount = ${getWorkingEngineCount()}")
        }

        @Synchronized
        @JvmStatic
        fun engineLifeEnd() {
            setWorkingEngineCount(getWorkingEngineCount() - 1)
            RtcLogger.instance.info("engineLifeEnd workingEngineCount = ${getWorkingEngineCount()}")
        }

        @Synchronized
        @JvmStatic
        fun tryDestroyEngine(realDestroy: Boolean = false) {
            RtcLogger.instance.info("tryDestroyEngine workingEngineCount = ${getWorkingEngineCount()} realDestroy = $realDestroy")
            // 仅当存在可用引擎实例且没有业务在使用时，才可销毁
            if (getWorkingEngineCount() <= 0) {
                destroyEngineIfNeeded(realDestroy)
            }
        }

        fun getWorkingEngineCount(): Int {
            return workingEngineCount
        }

        fun setWorkingEngineCount(workingEngineCount: Int) {
            EnginePool.workingEngineCount = workingEngineCount
        }

        fun createEngine(context: Context, appId: String, onLine: Boolean, preloaded: Boolean, isMulti: Boolean): WrappedEngine? {
            return classroom.config.ClassroomConfig.instance.businessConfig.appContext.engineProvider?.create(context, appId, onLine, preloaded, isMulti)
        }

        fun destroyEngineIfNeeded(realDestroy: Boolean) {
            if (preloadedEngines.size > 0) {
                // The config flag can block release, and realDestroy=true overrides that block.
                if (ClassroomConfig.instance.businessConfig.appContext.isEngineDestroyAllowed || realDestroy) {
                    destroyEngine()
                }
            }
        }

        fun destroyEngine() {
            RtcLogger.instance.info("real destroy Engine")
            // Release goes through the provider rather than the WrappedEngine. The list and the
            // count are reset afterwards.
            ClassroomConfig.instance.businessConfig.appContext.engineProvider!!.release()
            preloadedEngines.clear()
            setWorkingEngineCount(0)
        }
    }
}
