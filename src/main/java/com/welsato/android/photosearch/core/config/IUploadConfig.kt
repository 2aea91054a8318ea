/*
 * Marker interface with no members, of which Config holds an optional instance.
 */
package com.welsato.android.photosearch.core.config

interface IUploadConfig
