/*
 * Grid of picked image paths, up to maxCount per row, ending with an "add more" cell while fewer
 * than maxCount images are held. The inner ImageAdapter owns a LinkedList of ListItem entries:
 * image entries plus the shared addMoreItem, which is kept last. addImage inserts before that
 * cell, and removeAt puts it back when needed. Each image cell's delete button calls removeAt with
 * its current position. The add-more cell forwards clicks to the listener given to
 * setOnAddMoreListener.
 */
package com.belnodex.edu.ei.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belnodex.edu.ei.R
import java.util.LinkedList

class GridImagePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Sets both the image limit and the grid's column count, so a full set of cells fits on one
     * row.
     */
    private val maxCount = 3

    private val adapter: ImageAdapter

    init {
        layoutManager = GridLayoutManager(context, maxCount)
        adapter = ImageAdapter(context, LinkedList<ListItem>().apply { add(ImageAdapter.addMoreItem) }, maxCount).apply {
            // A no-op listener is set straight away so the lateinit field is initialized before
            // the add-more cell is first bound.
            setAddMoreListener {}
        }
        setAdapter(adapter)
    }

    fun addImage(filepath: String) {
        adapter.addImage(filepath)
    }

    fun getAllImages() = adapter.getImages()

    fun setOnAddMoreListener(listener: (v: View) -> Unit) {
        adapter.setAddMoreListener(listener)
    }

    private class ImageAdapter(context: Context, private val data: LinkedList<ListItem>, private val maxCount: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private lateinit var addMoreListener: (view: View) -> Unit

        private val inflaterLazy = lazy {
            LayoutInflater.from(context)
        }

        private val inflater by inflaterLazy

        fun setAddMoreListener(listener: (view: View) -> Unit) {
            this.addMoreListener = listener
        }

        // When the list is full, the image takes the place of the "add more" cell
        fun addImage(filepath: String) {
            val item = ImageData(filepath)
            // This is the last position, which holds the add-more cell while the list is not full.
            // For example, with one image the data is [image, addMore]: index is 1, so the new
            // image goes in at 1 and add-more moves to 2. With two images, index is 2, which
            // equals maxCount - 1, so add-more is replaced by the third image.
            val index = data.size - 1
            if (index == maxCount - 1) {
                data[index] = item
                notifyItemChanged(index)
            } else {
                data.add(index, ImageData(filepath))
                notifyItemInserted(index)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when(viewType) {
                TYPE_ADDMORE -> AddMoreViewHolder.create(inflater, parent)
                else -> ImageViewHolder.create(inflater, parent)
            }
        }

        override fun getItemViewType(position: Int): Int {
            return if (getItem(position) is AddMoreData) TYPE_ADDMORE else TYPE_IMAGE
        }

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (getItemViewType(position) == TYPE_ADDMORE) {
                (holder as AddMoreViewHolder).bind(addMoreListener)
            } else {
                (holder as ImageViewHolder).bind(getItem(position)) {
                    // The delete handler receives adapterPosition at click time, not the bind-time
                    // position, so it still points at the right item after earlier cells have
                    // moved.
                    removeAt(it)
                }
            }
        }

        fun getImages(): List<String> {
            // Skips the add-more cell and returns paths in display order.
            return data.filterIsInstance<ImageData>().map { it.filepath }
        }

        // Brings the "add more" cell back once a full list loses an image
        fun removeAt(pos: Int) {
            // For example, with three images and no add-more cell, removing position 1 leaves two
            // images, and addMoreItem is then appended at index 2.
            if (getItemCount() == maxCount && data.last() !is AddMoreData) {
                data.removeAt(pos)
                notifyItemRemoved(pos)
                data.add(addMoreItem)
                notifyItemInserted(data.size - 1)
            } else {
                data.removeAt(pos)
                notifyItemRemoved(pos)
            }
        }

        fun getItem(index: Int): ListItem {
            return data[index]
        }

        companion object {
            private const val TYPE_ADDMORE = 2
            private const val TYPE_IMAGE = 1

            /**
             * One instance is shared by every adapter, and getItemViewType and removeAt recognise
             * it by type rather than identity.
             */
            val addMoreItem = AddMoreData("")
        }
    }

    private class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageView: ImageView = itemView.findViewById(R.id.ivPhoto)!!
        private val deleteView: ImageView = itemView.findViewById(R.id.ivDelete)!!

        fun bind(data: ListItem, onDelete: (pos: Int) -> Unit) {
            data as ImageData
            Glide.with(imageView)
                .load(data.filepath)
                .into(imageView)
            deleteView.setOnClickListener {
                // Clicks are ignored while the holder has no adapter position, such as while it is
                // being removed.
                if (adapterPosition != RecyclerView.NO_POSITION) onDelete(adapterPosition)
            }
        }

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = ImageViewHolder(inflater.inflate(2131492970, parent, false))
        }
    }

    private class AddMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(addMoreListener: (v: View) -> Unit) {
            itemView.setOnClickListener {
                addMoreListener(itemView)
            }
        }

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = AddMoreViewHolder(
                inflater.inflate(
                    R.layout.item_grid_add_more,
                    parent,
                    false
                )
            )
        }
    }

    private data class AddMoreData(val any: Any) : ListItem()

    private data class ImageData(val filepath: String) : ListItem()

    private abstract class ListItem
}
