/*
 * Works out which ABI the running app uses and how many bits it has, and caches the first
 * non-empty answer. getAbi first reads the primaryCpuAbi field from ApplicationInfo by reflection.
 * It keeps that value only when its bitness in the table agrees with the process bitness, or when
 * the process bitness cannot be read. If that gives an empty string, it opens the APK, groups the
 * native libraries under lib/<abi>/ by ABI, and picks the first device-supported ABI that the APK
 * ships. The abiBitness table gives each ABI its bitness and also decides which directory names
 * count as ABIs.
 */
package app.abi

import android.content.Context
import android.os.Build
import android.os.Process
import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import java.util.LinkedList
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * 当前APP使用的ABI
 */
object AbiDetector {

    // pair   abi -> bit
    private val abiBitness: MutableMap<String, Int> = HashMap()
    /**
     * Empty means not resolved yet; getAbi stores the first non-empty result here and returns it
     * on later calls.
     */
    private var cachedAbi = ""

    /**
     * ABIs missing from this table are skipped by groupLibsByAbi, make readPrimaryAbi return empty
     * when the process bitness is known, and default to 32 in getBitness.
     */
    init {
        abiBitness["arm64-v8a"] = 64
        abiBitness["armeabi-v7a"] = 32
        abiBitness["armeabi"] = 32

        abiBitness["x86_64"] = 64
        abiBitness["x86"] = 32

        abiBitness["mips64"] = 64
        abiBitness["mips"] = 32
    }

    /**
     * 获取当前APP支持的ABI
     */
    fun getAbi(context: Context): String {
        // Resolves only while the cache is empty, so a resolved ABI is never re-checked for the
        // life of the process.
        return cachedAbi.takeIf { it.isNotEmpty() } ?: resolveAbi(context).also { cachedAbi = it }
    }

    /**
     * 获取当前APP支持ABI位数
     * 输出 32 or 64
     */
    fun getBitness(context: Context): Int {
        val abi = getAbi(context)
        // Any ABI outside the table falls back to 32.
        return abiBitness[abi] ?: return 32
    }

    private fun resolveAbi(context: Context): String{
        // The APK scan is costlier, so it runs only when the reflected value is missing or
        // rejected.
        return readPrimaryAbi(context).ifEmpty {
            scanPackageAbi(context)
        }
    }

    /**
     * 读取ApplicationInfo 记录的 ABI
     */
    private fun readPrimaryAbi(context: Context): String {
        // Below Lollipop reflection is skipped, so resolution always goes to the APK scan.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return ""
        }
        try {
            val appInfo = context.applicationInfo
            // getFieldValue searches the class hierarchy; the cast yields null when no such field
            // exists or it holds no String.
            val primaryCpuAbiField = getFieldValue(appInfo, "primaryCpuAbi") as? String
            if (primaryCpuAbiField != null) {

                var bitness = 0
                // Process.is64Bit needs API 23; earlier, or if it throws, bitness stays 0 and the
                // value is accepted without a check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        bitness = if (Process.is64Bit()) 64 else 32
                    } catch (ignored: Exception) {
                    }
                }

                if (bitness != 0) {
                    // Example: in a 64-bit process, a primaryCpuAbi of armeabi-v7a maps to 32,
                    // which does not match, so an empty string is returned and the APK scan runs.
                    val abiBitness: Int = this.abiBitness[primaryCpuAbiField] ?: return ""
                    if (abiBitness != bitness) {
                        // 后续应用一定是跟随系统的bitness，如果不相同则可以直接判定primaryCpuAbi不可用
                        return ""
                    }
                }

                return primaryCpuAbiField
            }
        } catch (ignored: Exception) {
        }
        return ""
    }

    /**
     * 扫描APK中支持的ABI
     * 与当前设备支持的ABI进行匹配，匹配到则返回APP中支持的ABI
     */
    private fun scanPackageAbi(context: Context): String {
        try {
            // A null applicationInfo throws here, and the outer Throwable catch sends it to the
            // fallback.
            val appInfo = context.packageManager.getPackageInfo(context.packageName, 0).applicationInfo!!
            val zipFile = ZipFile(File(appInfo.sourceDir))

            val abiMap = groupLibsByAbi(zipFile)
            // Only the ABI names are used after this point, so the zip can be closed.
            val abiSet = HashSet<String>(abiMap.keys)
            try {
                zipFile.close()
            } catch (ignored: IOException) {
            }

            // Supported ABIs are listed in the device's order of preference.
            val supportedAbi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Build.SUPPORTED_ABIS
            } else {
                // 兼容低版本api
                arrayOf(Build.CPU_ABI, Build.CPU_ABI2)
            }

            // An APK with no native libraries can run as any ABI, so the device's preferred one is
            // returned.
            if (abiSet.isEmpty()) {
                // 没有so库，返回设备优先能力的ABI
                return supportedAbi[0]
            }

            // Example: the device lists arm64-v8a, armeabi-v7a, armeabi and the APK ships only
            // lib/armeabi-v7a, so armeabi-v7a is returned.
            for (abi in supportedAbi) {
                if (abiSet.contains(abi)) {
                    return abi
                }
            }
        } catch (ignored: Throwable) {
        }

        // fallback
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Reached on any exception or when no APK ABI matches the device.
            Build.SUPPORTED_ABIS[0]
        } else {
            // 针对低版本
            Build.CPU_ABI
        }
    }

    /**
     * 扫描jniLibs 下的so库，按ABI 存放到map
     *  lib/arm64-v8a/libxxx.so"
     *  lib/armv7/libxxx.so"
     *
     *  example
     *    map["arm64-v8a"] ---> ["lib/arm64-v8a/libxxx.so", "lib/arm64-v8a/libyyy.so"]
     */
    private fun groupLibsByAbi(zip: ZipFile): Map<String, MutableList<ZipEntry>> {
        val abiMap = HashMap<String, MutableList<ZipEntry>>()
        val entries = zip.entries()
        // Accepts only files exactly one directory below lib/ whose names start with lib.
        val pattern = Pattern.compile("^lib/[^/]+/lib[^/]+.so\$")

        while (entries.hasMoreElements()) {
            val entry = entries.nextElement()

            if (entry.isDirectory) {
                continue
            }

            if (!pattern.matcher(entry.name).matches()) {
                continue
            }

            // Example: lib/arm64-v8a/libfoo.so splits into three parts, and the second-to-last
            // part, arm64-v8a, is the ABI directory.
            val parts = entry.name.split(File.separator).toTypedArray()
            if (parts.size < 2) {
                continue
            }

            val abiName = parts[parts.size - 2]
            // Directories not in the table, such as armv7, are ignored.
            if (abiBitness.containsKey(abiName)) {
                if (abiMap[abiName] == null) {
                    abiMap[abiName] = LinkedList()
                }
                abiMap[abiName]?.add(entry)
            }
        }

        return abiMap
    }

    /**
     * Returns null when the field is not found; access errors propagate to the caller's catch.
     */
    private fun getFieldValue(`object`: Any, fieldName: String): Any? {
        val field = findField(`object`.javaClass, fieldName)
        if (field != null) {
            if (!field.isAccessible) {
                field.isAccessible = true
            }

            return field[`object`]
        }
        return null
    }

    /**
     * Walks up the superclass chain and returns the first declared field with that name, or null
     * once past the root class.
     */
    private fun findField(clazz: Class<*>?, fieldName: String): Field? {
        var clazz = clazz
        while (clazz != null) {
            try {
                val field = clazz.getDeclaredField(fieldName)
                if (!field.isAccessible) {
                    field.isAccessible = true
                }
                return field
            } catch (ignored: NoSuchFieldException) {
                clazz = clazz.superclass
            }
        }
        return null
    }
}
