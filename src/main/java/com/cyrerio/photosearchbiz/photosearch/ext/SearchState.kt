/*
 * Four states of a search: idle, searching, failed with an error, or succeeded.
 */
package com.cyrerio.photosearchbiz.photosearch.ext

enum class SearchState {
    IDLE,
    SEARCHING,
    ERROR,
    SUCCESS
}
