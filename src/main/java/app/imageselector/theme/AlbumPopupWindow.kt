package app.imageselector.theme

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imageselector.ImageSelectorTheme.ThemeStyle
import app.imageselector.model.ImageAlbum
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cyrerio.commonbiz.imgselector.ui.ImageAlbumAdapter

/**
 * The album list that drops down under the album picker's title: one row per album (cover, name,
 * count) in the theme's colours. A tap on a row reports that album to onAlbumSelectListener and
 * closes the list.
 */
class AlbumPopupWindow(
    activity: Activity,
    height: Int,
    style: ThemeStyle
) : PopupWindow(RecyclerView(activity), ViewGroup.LayoutParams.MATCH_PARENT, height),
    OnItemChildClickListener {

    interface OnAlbumSelectListener {
        fun onAlbumSelect(imageAlbum: ImageAlbum)
    }

    var onAlbumSelectListener: OnAlbumSelectListener? = null

    private val albumAdapter = ImageAlbumAdapter()

    init {
        isFocusable = true
        isOutsideTouchable = true
        albumAdapter.setStyle(style)
        albumAdapter.setOnItemChildClickListener(this)
        val list = contentView as RecyclerView
        list.setBackgroundResource(style.popupBackground)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = albumAdapter
    }

    /** The albums to list, in the loader's order. */
    fun updateAlbums(albums: List<ImageAlbum>) {
        albumAdapter.setList(albums)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val album = albumAdapter.data[position]
        onAlbumSelectListener?.onAlbumSelect(album)
        dismiss()
    }
}
