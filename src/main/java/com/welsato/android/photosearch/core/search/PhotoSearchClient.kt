/*
 * Holds the node chain and optional listeners for photo searches and passes itself to each
 * PhotoSearch it creates. Construction fills an empty node list with a default compress, upload
 * and search chain, then registers with the owner's lifecycle. On ON_DESTROY it flags AbsNode
 * instances as cancelled, calls onDestroy on every node, and clears main-thread events queued
 * under the photosearch event token. Builder gathers the settings, and lifecycleOwner must be set
 * before build.
 */
package com.welsato.android.photosearch.core.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.welsato.android.photosearch.core.Logger
import com.welsato.android.photosearch.core.listener.IBlurredDetectListener
import com.welsato.android.photosearch.core.listener.IClientListener
import com.welsato.android.photosearch.core.listener.IDirectionRectifyListener
import com.welsato.android.photosearch.core.listener.ISearchListener
import com.welsato.android.photosearch.core.listener.IUploadListener
import com.welsato.android.photosearch.core.node.AbsNode
import com.welsato.android.photosearch.core.node.INode
import com.welsato.android.photosearch.core.node.ImageCompressNode
import com.welsato.android.photosearch.core.node.ImageUploadNode
import com.welsato.android.photosearch.core.node.ItemSearchNode
import com.welsato.android.photosearch.core.node.MainThreadHandler
import com.welsato.android.photosearch.core.node.PageSearchNode

import java.util.ArrayList

class PhotoSearchClient(
  private val searchType: SearchType,
  val nodes: List<INode>,
  val blurredDetectListener: IBlurredDetectListener?,
  val directionRectifyListener: IDirectionRectifyListener?,
  val uploadListener: IUploadListener?,
  val searchListener: ISearchListener?,
  val clientListener: IClientListener?,
  lifecycleOwner: LifecycleOwner
) : LifecycleObserver {

  init {
    // Defaults are filled before lifecycle registration, so the list is complete before any
    // destroy callback walks it.
    checkNodes()
    lifecycleOwner.lifecycle.a(this)
  }

  /**
   * Adds the node for page or item search; any other searchType adds none, leaving compress and
   * upload only.
   */
  private fun addSearchNode(nodes: ArrayList<INode>) {
    when (searchType) {
      SearchType.PAGE_SEARCH -> nodes.add(PageSearchNode())
      SearchType.ITEM_SEARCH -> nodes.add(ItemSearchNode())
      else -> {
        // do nothing
      }
    }
  }

  /**
   * Cancel flags are set before node teardown, and queued main-thread events are cleared last.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  private fun onDestroy() {
    Logger.i("module-photosearch", "PhotoSearchClient onDestroy")
    setNodesCancelled()
    dispatchOnDestroy()
    clearPostEvent()
  }

  private fun setNodesCancelled() {
    nodes.forEach {
      // Only AbsNode has a cancelled flag; other INode implementations are reached through
      // onDestroy alone.
      if (it is AbsNode) {
        it.setCancelled(true)
      }
    }
  }

  private fun clearPostEvent() {
    MainThreadHandler.clear("photosearch_event_token")
  }

  // Without supplied nodes the default chain is compress, upload, then search.
  private fun checkNodes() {
    // The list is filled in place, so the nodes property shows the defaults; Builder passes a
    // mutableListOf list, which is an ArrayList on the JVM.
    nodes as ArrayList<INode>
    // A list with any supplied node is used unchanged, with no defaults added.
    if (nodes.isEmpty()) {
      nodes.add(ImageCompressNode())
      nodes.add(ImageUploadNode())
      addSearchNode(nodes)
    }
  }

  private fun dispatchOnDestroy() = nodes.forEach { it.onDestroy() }

  /**
   * Every PhotoSearch made here shares this client's nodes, so destroy cancels nodes used by all
   * of them.
   */
  fun newPhotoSearch(): IPhotoSearch {
    return PhotoSearch(this)
  }

  class Builder {
    /**
     * Page search unless searchType is called.
     */
    private var searchType = SearchType.PAGE_SEARCH
    private val nodes = mutableListOf<INode>()
    private var blurredDetectListener: IBlurredDetectListener? = null
    private var directionRectifyListener: IDirectionRectifyListener? = null
    private var uploadListener: IUploadListener? = null
    private var searchListener: ISearchListener? = null
    private var clientListener: IClientListener? = null
    /**
     * Has no default; build throws if lifecycleOwner was never called.
     */
    private lateinit var lifecycleOwner: LifecycleOwner

    fun addNode(node: INode): Builder {
      nodes.add(node)
      return this
    }

    fun blurredDetectListener(blurredDetectListener: IBlurredDetectListener) = apply {
      this.blurredDetectListener = blurredDetectListener
    }

    /**
     * The builder's list is passed without copying, so the client's default filling also changes
     * it.
     */
    fun build(): PhotoSearchClient {
      return PhotoSearchClient(
          this.searchType,
          this.nodes,
          this.blurredDetectListener,
          this.directionRectifyListener,
          this.uploadListener,
          this.searchListener,
          this.clientListener,
          this.lifecycleOwner)
    }

    fun clientListener(clientListener: IClientListener) = apply {
      this.clientListener = clientListener
    }

    fun directionDetectListener(directionRectifyListener: IDirectionRectifyListener) = apply {
      this.directionRectifyListener = directionRectifyListener
    }

    fun lifecycleOwner(lifecycleOwner: LifecycleOwner) = apply {
      this.lifecycleOwner = lifecycleOwner
    }

    fun searchListener(searchListener: ISearchListener) = apply {
      this.searchListener = searchListener
    }

    fun searchType(searchType: SearchType) = apply {
      this.searchType = searchType
    }

    fun uploadListener(uploadListener: IUploadListener) = apply {
      this.uploadListener = uploadListener
    }
  }

  companion object {
    /**
     * JvmStatic lets Java call newBuilder on the class directly.
     */
    @JvmStatic
    fun newBuilder(): Builder {
      return Builder()
    }
  }
}
