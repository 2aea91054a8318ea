/*
 * Holds the settings the SDK reads through ConfigManager: optional blurred-detect,
 * direction-rectify, upload and log configs, a required search config, and two boolean switches.
 * Callers create it with newBuilder(), chain the setters, and then call build().
 */
package com.welsato.android.photosearch.core.config

class Config(
    val blurredDetectConfig: IBlurredDetectConfig?,
    val directionRectifyConfig: IDirectionRectifyConfig?,
    val uploadConfig: IUploadConfig?,
    val searchConfig: ISearchConfig,
    val logConfig: ILogConfig?,
    val isBlurredEnabled: Boolean,
    val isRectifyEnabled: Boolean
) {
    companion object {
        fun newBuilder(): Builder {
            return Builder()
        }
    }

    class Builder {

        /**
         * Optional configs that are never set stay null in the built Config, and Logger, for one,
         * falls back to android.util.Log when logConfig is null.
         */
        private var blurredDetectConfig: IBlurredDetectConfig? = null
        private var directionRectifyConfig: IDirectionRectifyConfig? = null
        /**
         * searchConfig has no default, so calling build() before searchConfig(...) throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var searchConfig: ISearchConfig
        private var uploadConfig: IUploadConfig? = null
        private var logConfig: ILogConfig? = null
        /**
         * Both switches default to true unless they are changed with blurredEnabled or
         * rectifyEnabled.
         */
        private var isBlurredEnabled = true
        private var isRectifyEnabled = true


        /**
         * Each setter overwrites the earlier value and returns the same Builder, so calls can be
         * chained and the last call wins.
         */
        fun searchConfig(searchConfig: ISearchConfig):  Builder {
            this.searchConfig = searchConfig
            return this
        }

        fun blurredDetectConfig(blurredDetectConfig: IBlurredDetectConfig): Builder {
            this.blurredDetectConfig = blurredDetectConfig
            return this
        }

        fun directionRectifyConfig(directionRectifyConfig: IDirectionRectifyConfig): Builder {
            this.directionRectifyConfig = directionRectifyConfig
            return this
        }

        fun uploadConfig(uploadConfig: IUploadConfig): Builder {
            this.uploadConfig = uploadConfig
            return this
        }

        fun logConfig(logConfig: ILogConfig): Builder {
            this.logConfig = logConfig
            return this
        }

        fun blurredEnabled(blurredEnabled: Boolean): Builder {
            isBlurredEnabled = blurredEnabled
            return this
        }

        fun rectifyEnabled(rectifyEnabled: Boolean): Builder {
            isRectifyEnabled = rectifyEnabled
            return this
        }

        /**
         * build() copies the current values into immutable properties, so changing the Builder
         * afterwards does not affect a Config that was already returned.
         */
        fun build() : Config {
            return Config(
                blurredDetectConfig,
                directionRectifyConfig,
                uploadConfig,
                searchConfig,
                logConfig,
                isBlurredEnabled,
                isRectifyEnabled
            )
        }
    }
}
