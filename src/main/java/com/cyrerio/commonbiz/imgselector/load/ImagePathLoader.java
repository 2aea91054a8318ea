/*
 * Loads images and videos from the device media store and groups them into albums for the image
 * selector. Building the object starts loader id 0 on the activity's LoaderManager, which calls
 * onCreateLoader and then onLoadFinished. onCreateLoader builds a query from the config's media
 * type and load limit. onLoadFinished turns the cursor into ImageModel objects grouped by bucket
 * name, adds an "all" album in front, sorts the albums by size and passes both lists to the
 * optional LoadCallback.
 */
package com.cyrerio.commonbiz.imgselector.load;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.belnodex.edu.ei.R;
import com.cyrerio.commonbiz.imgselector.Config;
import com.cyrerio.commonbiz.imgselector.model.ImageModel;

import app.imageselector.MediaType;
import app.imageselector.model.ImageAlbum;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 描述:数据的获取
 */
public final class ImagePathLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Serves as the LoaderManager scope, the CursorLoader context and the source of the "all"
     * album's display string.
     */
    public final FragmentActivity activity;
    public final Config config;
    /**
     * May be null; each callback checks it before use, so loading still runs without a listener.
     */
    public final LoadCallback listener;

    /**
     * Columns are read by position everywhere, so reordering breaks code. groupImages reads
     * indexes 0-5, 7 and 8, and getSortOrder uses index 6.
     */
    public final String[] projection = {
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.DURATION,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME
    };

    public ImagePathLoader(@NotNull FragmentActivity activity, @NotNull Config config, @Nullable LoadCallback listener) {
        this.activity = activity;
        this.config = config;
        this.listener = listener;
        // initLoader reuses a loader already registered under id 0 for this activity, or creates
        // one. The query therefore starts as a side effect of construction.
        LoaderManager lm = LoaderManager.getInstance(this.activity);
        lm.initLoader(0, null, this);
    }

    /**
     * 判断cursor数据
     */
    public final boolean moveToNextRow(Cursor cursor) {
        // Checking isClosed first makes a cursor closed during iteration end the loop instead of
        // throwing.
        return (!cursor.isClosed()) && cursor.moveToNext();
    }

    /**
     * 按文件夹分组
     *
     * @param data 数据源
     * @return pair first  图片列表 ，sencond 相册列表
     */
    public final Pair<List<ImageModel>, List<ImageAlbum>> groupImages(Cursor data) {
        List<ImageAlbum> albums = new ArrayList<>();
        List<ImageModel> images = new ArrayList<>();
        if (data != null) {
            albums.clear();
            images.clear();
            if (!data.isClosed()) {
                // Rewinds to before the first row, so every row is read even if the same cursor
                // was already walked.
                data.moveToPosition(-1);
            }
            while (moveToNextRow(data)) {
                // Any exception while reading a row skips that row. All reads happen before
                // anything is added, so no partial entry is left.
                try {
                    //查询数据
                    String imageUrl = data.getString(data.getColumnIndex(projection[0]));
                    int imageWidth = data.getInt(data.getColumnIndex(projection[1]));
                    int imageHeight = data.getInt(data.getColumnIndex(projection[2]));
                    long imageSize = data.getLong(data.getColumnIndex(projection[3]));
                    int mediaType = data.getInt(data.getColumnIndex(projection[4]));
                    String mimeType = data.getString(data.getColumnIndex(projection[5]));
                    // Index 8 is the bucket (folder) name and index 7 is the duration. Index 6 is
                    // never read here.
                    String bucket = data.getString(data.getColumnIndex(projection[8]));
                    long duration = data.getLong(data.getColumnIndex(projection[7]));

                    // Rows with a null or blank bucket are all grouped into one album named "0".
                    if (bucket == null || StringsKt.isBlank(bucket)) {
                        bucket = "0";
                    }

                    boolean noFound = true;
                    ImageAlbum imageAlbum = null;
                    // Linear, case-insensitive search, so "Camera" and "camera" share one album,
                    // named with the casing of the first row seen.
                    for (ImageAlbum album : albums) {
                        if (StringsKt.equals(album.getAlbumName(), bucket, true)) {
                            noFound = false;
                            imageAlbum = album;
                            break;
                        }
                    }
                    if (noFound) {
                        List<ImageModel> list = new ArrayList<>();
                        // A new album's cover is its first row's path. Rows come newest-first from
                        // getSortOrder, so each cover is the album's most recently modified item.
                        ImageModel image = new ImageModel(imageUrl, imageWidth, imageHeight, imageSize, mediaType, mimeType, duration, false, true);
                        list.add(image);
                        ImageAlbum album = new ImageAlbum(bucket, imageUrl, list);
                        albums.add(album);
                        // The same ImageModel instance goes into both its album and the overall
                        // list, so selection flags set through one list show in the other.
                        images.add(image);
                    } else if (imageAlbum != null) {
                        ImageModel image = new ImageModel(imageUrl, imageWidth, imageHeight, imageSize, mediaType, mimeType, duration, false, true);
                        imageAlbum.getImages().add(image);
                        images.add(image);
                    }

                } catch (Exception e) {
                    // 读取失败的记录直接跳过
                }
            }
        }
        // With no rows, or a null cursor, both lists stay empty and no "all" album is made.
        if (!images.isEmpty()) {
            String allAlbumName = activity.getString(R.string.imgselector_all);
            String coverUrl = CollectionsKt.first(images).getUrl();
            // Example: Camera with 5 items and Screenshots with 3 gives All(8), Camera(5),
            // Screenshots(3) after sorting. All holds every image, so no album is larger.
            albums.add(0, new ImageAlbum(allAlbumName, coverUrl, images));
            //排序
            if (albums.size() > 1) {
                // sortWith is a stable sort. When only one bucket exists and ties with All, All
                // stays at index 0.
                CollectionsKt.sortWith(albums, new SizeComparator());
            }
        }
        return new Pair<>(images, albums);
    }

    /**
     * 文件数量排序
     */
    public static final class SizeComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T a, T b) {
            // Compares b to a, so larger albums come first. Both arguments are cast to ImageAlbum,
            // so any other element type throws ClassCastException.
            return ComparisonsKt.compareValues(((ImageAlbum) b).getImages().size(), ((ImageAlbum) a).getImages().size());
        }
    }

    /**
     * 数据来源过滤
     */
    public final String getSelection() {
        // Must agree with getSelectionArgs: each "?" in the chosen clause is filled, in order, by
        // one argument from there.
        MediaType mediaType = config.getSelectMediaType();
        String result;
        switch (mediaType) {
            case TYPE_ALL: {
                result = allMediaSelection();
                break;
            }
            case TYPE_IMAGE: {
                result = imageSelection();
                break;
            }
            case TYPE_VIDEO: {
                result = videoSelection();
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        return result;
    }

    public final String[] getSelectionArgs() {
        MediaType mediaType = config.getSelectMediaType();
        String[] result;
        switch (mediaType) {
            case TYPE_ALL: {
                // The first argument fills the image clause that excludes GIFs and the second
                // fills the video clause, matching the placeholder order in allMediaSelection.
                result = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
                break;
            }
            case TYPE_IMAGE: {
                result = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
                break;
            }
            case TYPE_VIDEO: {
                result = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        return result;
    }

    /**
     * 全部
     */
    public final String allMediaSelection() {
        //选择图片或者视频; 去gif;图片或者媒体大于0k
        return "((media_type=?  AND mime_type!='image/gif') OR media_type=? ) AND _size>0";
    }

    /**
     * 图片
     */
    public final String imageSelection() {
        //选择图片; 去gif;图片大于0k
        return "media_type=?  AND mime_type!='image/gif' AND _size>0";
    }

    /**
     * 视频
     */
    public final String videoSelection() {
        //选择视频
        return "media_type=?  AND _size>0";
    }

    @NotNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // onLoadStart is fired before the loader is built, so the listener hears of the start
        // before any result arrives.
        if (listener != null) {
            listener.onLoadStart();
        }
        // Queries the external volume's Files table, which holds all media kinds. The selection
        // narrows it to images and/or videos with a size above zero.
        return new CursorLoader(activity, MediaStore.Files.getContentUri("external"),
                this.projection,
                this.getSelection(),
                this.getSelectionArgs(),
                this.getSortOrder());
    }

    @Override
    public void onLoadFinished(@NotNull Loader<Cursor> loader, @Nullable Cursor data) {
        // A null cursor yields two empty lists, and loadComplete is still called.
        Pair<List<ImageModel>, List<ImageAlbum>> pair = groupImages(data);
        if (this.listener != null) {
            listener.loadComplete(pair.getFirst(), pair.getSecond());
        }
    }

    /**
     * Nothing to release: groupImages copies every row into model objects and keeps no cursor
     * reference.
     */
    @Override
    public void onLoaderReset(@NotNull Loader<Cursor> loader) {
    }

    public final String getSortOrder() {
        int loadLimit = config.getLoadLimit();
        // -1 means no limit. Example: a limit of 100 gives "date_modified DESC LIMIT 100", since
        // the limit is appended to the sort order string.
        if (loadLimit != -1) {
            return this.projection[6] + " DESC LIMIT " + loadLimit;
        } else {
            return this.projection[6] + " DESC";
        }
    }

    /**
     * loadComplete gets all images newest-first, and the albums ordered by size with the "all"
     * album first.
     */
    public interface LoadCallback {
        void loadComplete(@NotNull List<ImageModel> images, @NotNull List<ImageAlbum> albums);

        void onLoadStart();
    }

    public static final class Companion {
    }

}
