/*
 * Holds the settings an SDK client is created with, built through a nested Builder that fills in
 * defaults and rejects incomplete input. Callers chain Builder setters and then call build(),
 * which checks the required identifiers and passes every builder field to the constructor. The
 * constructor derives engineTypeString once from engineType. equals and hashCode read the same
 * fields, so equal configs hash alike. queryString, customHeaders and customCookie take no part in
 * equality or hashing.
 */
package app.sdk.config

class SdkConfig(
    val host: String,
    val productId: Long,
    val productKey: String,
    val productSecret: String,
    private val queryString: String,
    val isBoe: Boolean,
    val boeEnv: String,
    val isDebugMode: Boolean,
    val logPath: String,
    val userId: String,
    val deviceId: String,
    val appId: String,
    val appVersion: String,
    val uniqueCode: String,
    val appUpdateVersion: String,
    val channel: String,
    val parentUserId: String,
    val engineType: ArrayList<EngineType>,
    val customHeaders: ArrayList<Pair<String, String>>,
    val customCookie: ArrayList<String>
) {
    /**
     * Computed once at construction, in list order: [SPEECH, TAP_READ] gives "speech|tap_read".
     * engineType is a mutable list held by reference, so adding to it later changes engineType but
     * leaves this string as it was.
     */
    val engineTypeString = engineType.map { it.value }.toList().joinToString("|")

    /**
     * Two configs are equal only if they are the same class and match field by field. engineType
     * is compared as an ordered list, so [SPEECH, TAP_READ] and [TAP_READ, SPEECH] are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // A null other gives a null class here, so null compares unequal without a separate check.
        if (other?.javaClass != javaClass) {
            return false
        }
        other as SdkConfig
        if (host != other.host) {
            return false
        }
        if (productId != other.productId) {
            return false
        }
        if (productKey != other.productKey) {
            return false
        }
        if (productSecret != other.productSecret) {
            return false
        }
        if (isBoe != other.isBoe) {
            return false
        }
        if (boeEnv != other.boeEnv) {
            return false
        }
        if (isDebugMode != other.isDebugMode) {
            return false
        }
        if (logPath != other.logPath) {
            return false
        }
        if (userId != other.userId) {
            return false
        }
        if (deviceId != other.deviceId) {
            return false
        }
        if (appId != other.appId) {
            return false
        }
        if (appVersion != other.appVersion) {
            return false
        }
        if (uniqueCode != other.uniqueCode) {
            return false
        }
        if (appUpdateVersion != other.appUpdateVersion) {
            return false
        }
        if (channel != other.channel) {
            return false
        }
        if (parentUserId != other.parentUserId) {
            return false
        }
        if (engineType != other.engineType) {
            return false
        }
        // This normally follows from the engineType match, unless one of the lists was changed
        // after its config was constructed.
        return engineTypeString == other.engineTypeString
    }

    /**
     * Folds the same fields that equals compares, using the multiply-by-31 scheme, and Int
     * overflow simply wraps. Any field added to equals must also be added here, or equal objects
     * could hash differently.
     */
    override fun hashCode(): Int {
        var result = host.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + productKey.hashCode()
        result = 31 * result + productSecret.hashCode()
        result = 31 * result + isBoe.hashCode()
        result = 31 * result + boeEnv.hashCode()
        result = 31 * result + isDebugMode.hashCode()
        result = 31 * result + logPath.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + appId.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + uniqueCode.hashCode()
        result = 31 * result + appUpdateVersion.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + parentUserId.hashCode()
        result = 31 * result + engineType.hashCode()
        result = 31 * result + engineTypeString.hashCode()
        return result
    }

    override fun toString(): String {
        return "QSDKConfig(productId=$productId, productKey='$productKey', productSecret='$productSecret', host='$host', queryString='$queryString', isBoe=$isBoe, " +
            "boeEnv='$boeEnv', isDebugMode=$isDebugMode, logPath='$logPath', userId='$userId', deviceId='$deviceId', appId='$appId', appVersion='$appVersion', " +
            "uniqueCode='$uniqueCode', appUpdateVersion='$appUpdateVersion', channel='$channel', parentUserId='$parentUserId', engineType=$engineType, " +
            "customHeaders=$customHeaders, customCookie=$customCookie, engineTypeString='$engineTypeString')"
    }

    enum class EngineType(val value: String) {
        SPEECH("speech"),
        TAP_READ("tap_read"),
        IMAGE_SEARCH("image_search")
    }

    /**
     * Each setter overwrites one field and returns the same Builder so calls can be chained.
     * Anything never set keeps the default below when build() runs.
     */
    class Builder {
        private var host = "https://speech.sdk.example/"
        /**
         * 0L means "not set": build() rejects it, so setProductId must be called with a nonzero
         * id.
         */
        private var productId = 0L
        private var productKey = ""
        private var productSecret = ""
        private var queryString = ""
        private var isBoe = false
        private var boeEnv = ""
        /**
         * Debug mode stays on unless setDebugMode(false) is called.
         */
        private var isDebugMode = true
        private var logPath = ""
        private var userId = ""
        private var deviceId = ""
        private var appId = ""
        private var appVersion = ""
        private var uniqueCode = ""
        private var appUpdateVersion = ""
        private var channel = ""
        private var parentUserId = ""
        private var engineType = ArrayList<EngineType>()
        private var customHeaders = ArrayList<Pair<String, String>>()
        private var customCookie = ArrayList<String>()

        fun setProductId(productId: Long): Builder {
            this.productId = productId
            return this
        }

        fun setDebugMode(isDebugMode: Boolean): Builder {
            this.isDebugMode = isDebugMode
            return this
        }

        fun setAppVersion(appVersion: String): Builder {
            this.appVersion = appVersion
            return this
        }

        fun setBoeEnv(boeEnv: String): Builder {
            this.boeEnv = boeEnv
            return this
        }

        fun setDeviceId(deviceId: String): Builder {
            this.deviceId = deviceId
            return this
        }

        fun setHost(host: String): Builder {
            this.host = host
            return this
        }

        fun setLogPath(logPath: String): Builder {
            this.logPath = logPath
            return this
        }

        fun setProductKey(productKey: String): Builder {
            this.productKey = productKey
            return this
        }

        fun setProductSecret(productSecret: String): Builder {
            this.productSecret = productSecret
            return this
        }

        fun setUniqueCode(uniqueCode: String): Builder {
            this.uniqueCode = uniqueCode
            return this
        }

        fun setUserId(userId: String): Builder {
            this.userId = userId
            return this
        }

        fun setBoe(isBoe: Boolean): Builder {
            this.isBoe = isBoe
            return this
        }

        fun setAppUpdateVersion(appUpdateVersion: String): Builder {
            this.appUpdateVersion = appUpdateVersion
            return this
        }

        fun setAppId(appId: String): Builder {
            this.appId = appId
            return this
        }

        /**
         * Keeps the caller's list itself, not a copy, and the built SdkConfig shares it. Later
         * changes by the caller therefore reach the config's engineType but not its
         * engineTypeString.
         */
        fun setEngineType(engineType: ArrayList<EngineType>): Builder {
            this.engineType = engineType
            return this
        }

        /**
         * A zero productId, or an empty productKey, productSecret, userId, deviceId or appId,
         * throws IllegalArgumentException before anything is constructed. Every other field may
         * stay at its default.
         */
        fun build(): SdkConfig {
            if (productId == 0L || productKey.isEmpty() || productSecret.isEmpty() || userId.isEmpty() || deviceId.isEmpty() || appId.isEmpty()) {
                throw IllegalArgumentException("You must pass following arguments and empty value is NOT ALLOWED: productId, productKey, " +
                    "productSecret, userId, deviceId, appId")
            }
            // The arguments are positional and must follow the constructor's order exactly;
            // swapping two String fields would still compile.
            return SdkConfig(host, productId, productKey, productSecret, queryString, isBoe, boeEnv,
                isDebugMode, logPath, userId, deviceId, appId, appVersion, uniqueCode,
                appUpdateVersion, channel, parentUserId, engineType, customHeaders, customCookie)
        }
    }
}
