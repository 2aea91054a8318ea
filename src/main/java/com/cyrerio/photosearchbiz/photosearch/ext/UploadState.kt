/*
 * Four states of an upload: idle, uploading, failed with an error, or succeeded.
 */
package com.cyrerio.photosearchbiz.photosearch.ext

enum class UploadState {
    IDLE,
    UPLOADING,
    ERROR,
    SUCCESS
}
