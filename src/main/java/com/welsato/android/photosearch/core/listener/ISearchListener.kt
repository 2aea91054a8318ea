/*
 * Declares no methods, so any class can implement it without adding members.
 */
package com.welsato.android.photosearch.core.listener

interface ISearchListener {

}
