/*
 * Builds on BaseFileManager and keeps a FileRecorder under the config key, whose predicate tests
 * membership in this manager.
 */
package com.fenrozo.common.filemanager

import app.common.storage.filemanager.BaseFileManager
import app.common.storage.filemanager.FileManagerConfig
import app.common.storage.filemanager.FileRecorder

internal class LruFileManager(config: FileManagerConfig) : BaseFileManager(config) {
    private val mFileRecorder = FileRecorder(config.key) { it in this }
}
