/*
 * Fans every BridgeRegister call out to the language-specific registers that startup loads by
 * reflection. startup walks registerClassMap and skips script types that have no executor in
 * ExecutorFactory. For the others it instantiates the named class through its no-argument
 * constructor, logging any loading or construction failure and moving on. Each register method
 * then passes its provider to every loaded register in list order. Providers passed before startup
 * reach none, and a second startup would add each register again.
 */
package com.bytedance.teldalix.bridgebasic

import app.datapackage.ScriptType
import app.executor.factory.ExecutorFactory
import app.logging.Logger2
import java.lang.reflect.InvocationTargetException

object DelegateRegister : BridgeRegister {
  private const val TAG: String = "DelReg"
  /**
   * Filled only by startup, so it is empty until then and every register call does nothing.
   */
  private val registerList = ArrayList<BridgeRegister>()
  /**
   * Maps each script type to the fully qualified name of its register class. Classes are resolved
   * at runtime, so a missing library only produces a logged ClassNotFoundException.
   */
  private val registerClassMap: Map<ScriptType, String> = mapOf(
    ScriptType.TYPE_PYTHON to "com.bytedance.velrinia.bridge.NativeRegister",
    ScriptType.TYPE_MINI_PYTHON to "com.bytedance.bdminpy.MinPyRegister"
  )

  override fun registerApplogReport(applogReportProvider: ApplogReportHandler) {
    // Forwards to every loaded register in insertion order; each override below follows the same
    // pattern.
    registerList.forEach {
      it.registerApplogReport(applogReportProvider)
    }
  }

  override fun registerAttributeProvider(attributeProvider: CustomParamMap) {
    registerList.forEach {
      it.registerAttributeProvider(attributeProvider)
    }
  }

  override fun registerEventMerger(impressionEventMergerWrapper: DisplayingData) {
    registerList.forEach {
      it.registerEventMerger(impressionEventMergerWrapper)
    }
  }

  override fun registerFeatureUpload(featureUpProvider: FeatureDataHandler) {
    registerList.forEach {
      it.registerFeatureUpload(featureUpProvider)
    }
  }

  override fun registerHardwareFeature(hardwareFeature: HardwareFeature) {
    registerList.forEach {
      it.registerHardwareFeature(hardwareFeature)
    }
  }

  override fun registerMemCache(memCache: IMemCache) {
    registerList.forEach {
      it.registerMemCache(memCache)
    }
  }

  override fun registerMonitor(iMonitor: IMonitor) {
    registerList.forEach {
      it.registerMonitor(iMonitor)
    }
  }

  override fun registerSQL(databaseAccess: DatabaseAccess) {
    registerList.forEach {
      it.registerSQL(databaseAccess)
    }
  }

  override fun registerUserDefault(userDefault: UserDefaultStore) {
    registerList.forEach {
      it.registerUserDefault(userDefault)
    }
  }

  override fun registerUserProfile(userProfile: IUserProfile) {
    registerList.forEach {
      it.registerUserProfile(userProfile)
    }
  }

  override fun registerWebIDELogger(logger: IDELogger) {
    registerList.forEach {
      it.registerWebIDELogger(logger)
    }
  }

  internal fun startup() {
    registerClassMap.forEach {
      val type = it.key
      // A type with no executor is logged and skipped, so its register class is never loaded.
      if (!ExecutorFactory.hasExecutor(type)) {
        Logger2.log(TAG, "Type of ${type} is not supported! skip bridge register")
        return@forEach
      }
      try {
        val registerClazz: Class<*> = Class.forName(it.value)
        // Requires a public no-argument constructor, and the instance must implement
        // BridgeRegister for the cast below.
        val register = registerClazz.newInstance()
        registerList.add(register as BridgeRegister)
      } catch (e: ClassNotFoundException) {
        Logger2.logThrowable(e)
      } catch (e: InstantiationException) {
        Logger2.logThrowable(e)
      } catch (e: IllegalAccessException) {
        Logger2.logThrowable(e)
      } catch (e: IllegalArgumentException) {
        Logger2.logThrowable(e)
      } catch (e: InvocationTargetException) {
        Logger2.logThrowable(e)
      }


    }
  }

}
