/*
 * Result listener whose completion callback receives a plain String value.
 */
package com.welsato.android.photosearch.core.search

abstract class ICommonResultListener: IRespResultListener<String>()
