/*
 * Contract for starting a photo search from a given payload.
 */
package com.welsato.android.photosearch.core.search

interface IPhotoSearch {
  fun search(payload: SearchPayload)
}
