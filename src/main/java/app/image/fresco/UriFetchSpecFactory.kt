/*
 * Supplies Fresco with cache keys built from an image URI's path, without its scheme and host, so
 * requests that differ only in host share entries. Bitmap keys add the request's resize, rotation
 * and decode options. The postprocessed variant also adds the postprocessor's cache key and class
 * name. Encoded keys use the path alone.
 */
package app.image.fresco

import android.net.Uri
import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey
import com.facebook.imagepipeline.cache.CacheKeyFactory
import com.facebook.imagepipeline.request.ImageRequest

/**
 * 图片缓存键工厂，用去掉域名部分的 URI 生成 CacheKey。
 */
object UriFetchSpecFactory : CacheKeyFactory {

    /**
     * With a host, the key path is the URI path, or the full string minus its first host-length
     * characters when the path is null. Without a host, the full string is used.
     */
    override fun getBitmapCacheKey(request: ImageRequest, other: Any?): CacheKey {
        val uri = request.sourceUri
        normalizeUri(uri)
        val authority = uri.host
        var path = uri.path
        if (authority != null) {
            if (path == null) {
                val str = uri.toString()
                path = str.substring(authority.length)
            }
        } else {
            path = uri.toString()
        }
        // The two null arguments leave out postprocessor data, so this key differs from any
        // postprocessed key for the same path.
        return BitmapMemoryCacheKey(path!!, request.resizeOptions, request.rotationOptions, request.imageDecodeOptions, null, null, other)
    }

    override fun getPostprocessedBitmapCacheKey(request: ImageRequest, other: Any?): CacheKey {
        val listener = request.postprocessor
        var spec: CacheKey? = null
        var cls: String? = null

        // Without a postprocessor, spec and cls stay null and the key equals the one
        // getBitmapCacheKey builds for the same request.
        if (listener != null) {
            spec = listener.postprocessorCacheKey
            cls = listener.javaClass.name
        }

        val uri = request.sourceUri
        normalizeUri(uri)
        val authority = uri.host
        var path = uri.path
        if (authority != null) {
            if (path == null) {
                val str = uri.toString()
                path = str.substring(authority.length)
            }
        } else {
            path = uri.toString()
        }
        return BitmapMemoryCacheKey(path!!, request.resizeOptions, request.rotationOptions, request.imageDecodeOptions, spec, cls, other)
    }

    override fun getEncodedCacheKey(request: ImageRequest, other: Any?): CacheKey {
        val uri = request.sourceUri
        // Delegates so that both overloads build the encoded key the same way.
        return getEncodedCacheKey(request, uri, other)
    }

    override fun getEncodedCacheKey(request: ImageRequest, sourceUri: Uri, other: Any?): CacheKey {
        val uri = sourceUri
        normalizeUri(uri)
        val authority = uri.host
        // The encoded key uses only the URI path, without the scheme and host. Resize,
        // rotation and decode options are left out, so one encoded entry serves all of them.
        val path = if (authority != null) {
            uri.path ?: uri.toString().substring(authority.length)
        } else {
            uri.toString()
        }
        // Equality of encoded keys depends only on this path string.
        return SimpleCacheKey(path)
    }

    /**
     * URI 标准化，目前原样返回。
     */
    fun normalizeUri(uri: Uri): Uri = uri
}
