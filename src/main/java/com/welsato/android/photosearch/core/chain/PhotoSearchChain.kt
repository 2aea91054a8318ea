/*
 * Passes a SearchPayload through an ordered list of nodes. Each proceed call gives the payload to
 * the next node that is not cancelled, together with a new chain positioned after it, and that
 * node continues by calling proceed on the new chain. When the index reaches the end of the list,
 * the event listener gets a SearchResult built from the payload, and the blurred and direction
 * monitors run.
 */
package com.welsato.android.photosearch.core.chain

import com.welsato.android.photosearch.core.listener.EventListener
import com.welsato.android.photosearch.core.monitor.AlgMonitor
import com.welsato.android.photosearch.core.node.AbsNode
import com.welsato.android.photosearch.core.node.INode
import com.welsato.android.photosearch.core.search.SearchPayload
import com.welsato.android.photosearch.core.search.SearchResult
import com.welsato.android.photosearch.core.upload.UploadConfig

class PhotoSearchChain(
    private val nodes: List<INode> = ArrayList(),
    private val index: Int = 0,
    val eventListener: EventListener
) : IChain {
    override fun proceed(payload: SearchPayload) {
        // Completion fires only when index equals nodes.size, so an empty list completes on the
        // first proceed call.
        if (index == nodes.size) {
            eventListener.onClientComplete(
                SearchResult(
                    payload.bitmap,
                    String.format(
                        UploadConfig.getUrlFormatPrefix(),
                        payload.imageUri
                    ),
                    payload.savePath
                )
            )
            AlgMonitor.monitorBlurred(payload)
            AlgMonitor.monitorDirection(payload)
            return
        }
        val node = findNextNode()
        // The next index comes from indexOf, which gives the node's first position. If every
        // remaining node is cancelled, node is null and nothing further happens, so the listener
        // is not called.
        node?.handleNode(
            PhotoSearchChain(
                nodes,
                nodes.indexOf(node) + 1,
                eventListener
            ), payload
        )
    }

    private fun findNextNode(): INode? {
        val size = nodes.size
        for (i in index until size) {
            // A node that is not an AbsNode has no cancel state and is always chosen, while an
            // AbsNode is skipped only when isCancelled returns true.
            val abstractNode = nodes[i] as? AbsNode
            if (abstractNode?.isCancelled() != true) {
                return nodes[i]
            }
        }
        return null
    }
}
