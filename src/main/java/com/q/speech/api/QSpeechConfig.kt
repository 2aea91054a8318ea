/*
 * Holds settings for a speech setup: a product path, an engine init timeout (20 by default), a
 * cloud TTS flag, a server type and four string-keyed option maps. Callers can fill a Builder
 * through chained setters or its public fields, and build() passes the current values to a new
 * config. The constructor can also be called directly, but there serverType and the maps have no
 * defaults. equals, hashCode and toString are written out and cover all eight properties, so
 * configs whose maps have equal contents compare equal.
 */
package com.q.speech.api

import androidx.annotation.Keep

@Keep
data class QSpeechConfig(
    val productPath: String = "",
    val engineInitTimeout: Int = 20,
    val useCloudTts: Boolean = false,
    val serverType: SpeechServerType,
    val fullLinkConfig: Map<String, Any>,
    val speechConfig: Map<String, Any>,
    val signalConfig: Map<String, Any>,
    val ttsConfig: Map<String, Any>,
) {

    /**
     * Requires the exact same runtime class, then compares property by property and returns at the
     * first difference; maps compare by contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as QSpeechConfig

        if (productPath != other.productPath) return false
        if (engineInitTimeout != other.engineInitTimeout) return false
        if (useCloudTts != other.useCloudTts) return false
        if (serverType != other.serverType) return false
        if (fullLinkConfig != other.fullLinkConfig) return false
        if (speechConfig != other.speechConfig) return false
        if (signalConfig != other.signalConfig) return false
        if (ttsConfig != other.ttsConfig) return false

        return true
    }

    /**
     * Combines the properties with the 31-multiplier scheme in the same order equals checks them,
     * so configs that are equal get equal hashes. The Int timeout is added as its own value.
     */
    override fun hashCode(): Int {
        var result = productPath.hashCode()
        result = 31 * result + engineInitTimeout
        result = 31 * result + useCloudTts.hashCode()
        result = 31 * result + serverType.hashCode()
        result = 31 * result + fullLinkConfig.hashCode()
        result = 31 * result + speechConfig.hashCode()
        result = 31 * result + signalConfig.hashCode()
        result = 31 * result + ttsConfig.hashCode()
        return result
    }

    /**
     * productPath is wrapped in single quotes, and each map prints through its own toString.
     */
    override fun toString(): String {
        return "QSpeechConfig(productPath='$productPath', engineInitTimeout=$engineInitTimeout, " +
            "useCloudTts=$useCloudTts, serverType=$serverType, fullLinkConfig=$fullLinkConfig, " +
            "speechConfig=$speechConfig, signalConfig=$signalConfig, ttsConfig=$ttsConfig)"
    }

    /**
     * Uses the constructor's defaults, plus SpeechServerType.ONLINE for serverType, which the
     * constructor requires.
     */
    @Keep
    class Builder {

        @JvmField
        var productPath: String = ""

        // 引擎初始化超时
        @JvmField
        var engineInitTimeout: Int = 20

        // 打开云 TTS
        @JvmField
        var useCloudTts: Boolean = false

        // 服务器类型
        @JvmField
        var serverType: SpeechServerType = SpeechServerType.ONLINE

        /**
         * Empty maps by default; setters store the given map reference without copying it.
         */
        @JvmField
        var fullLinkConfig: Map<String, Any> = mapOf()

        @JvmField
        var speechConfig: Map<String, Any> = mapOf()

        @JvmField
        var signalConfig: Map<String, Any> = mapOf()

        @JvmField
        var ttsConfig: Map<String, Any> = mapOf()

        /**
         * Each setter returns this, so calls can be chained before build().
         */
        fun setProductPath(productPath: String): Builder {
            this.productPath = productPath
            return this
        }

        fun setEngineInitTimeout(engineInitTimeout: Int): Builder {
            this.engineInitTimeout = engineInitTimeout
            return this
        }

        /**
         * Named after the type rather than the serverType field it sets.
         */
        fun setSpeechServerType(type: SpeechServerType): Builder {
            this.serverType = type
            return this
        }

        fun setUseCloudTts(useCloudTts: Boolean): Builder {
            this.useCloudTts = useCloudTts
            return this
        }

        fun setFullLinkConfig(fullLinkConfig: Map<String, Any>): Builder {
            this.fullLinkConfig = fullLinkConfig
            return this
        }

        fun setSpeechConfig(speechConfig: Map<String, Any>): Builder {
            this.speechConfig = speechConfig
            return this
        }

        fun setSignalConfig(signalConfig: Map<String, Any>): Builder {
            this.signalConfig = signalConfig
            return this
        }

        fun setTtsConfig(ttsConfig: Map<String, Any>): Builder {
            this.ttsConfig = ttsConfig
            return this
        }

        /**
         * Each call makes a new config from the current field values, so one builder can produce
         * several configs. Maps are passed by reference, so later changes to a mutable map also
         * appear in configs already built.
         */
        fun build(): QSpeechConfig = QSpeechConfig(
            productPath,
            engineInitTimeout,
            useCloudTts,
            serverType,
            fullLinkConfig,
            speechConfig,
            signalConfig,
            ttsConfig,
        )
    }
}
