/*
 * Holds the four strings that describe one uploaded file as an immutable value: a storage key, an
 * origin URL, a local path and a compressed URL. The constructor rejects any null, and every field
 * is final. equals, hashCode and toString all read the same four fields in the same order, so two
 * results are interchangeable exactly when all four strings match.
 */
package app.upload4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 上传结果数据类
 * 
 * 功能说明：
 * - 存储文件上传成功后的相关信息
 * - 包含TOS存储路径、原始URL、本地路径和压缩URL
 * - 用于在上传完成后传递文件相关信息
 * 
 */
public final class UploadResult {
    @NotNull
    public final String tosKey;
    @NotNull
    public final String originUrl;
    @NotNull
    public final String localPath;
    @NotNull
    public final String compressUrl;

    /**
     * 构造函数
     * 
     * @param tosKey TOS存储键名
     * @param originUrl 原始文件URL
     * @param localPath 本地文件路径
     * @param compressUrl 压缩后文件URL
     */
    public UploadResult(@NotNull String tosKey, @NotNull String originUrl, @NotNull String localPath, @NotNull String compressUrl) {
        // Each check throws before any field is assigned, so a constructor call with a null
        // argument never returns an object.
        Intrinsics.checkNotNullParameter(tosKey, "tosKey");
        Intrinsics.checkNotNullParameter(originUrl, "originUrl");
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        Intrinsics.checkNotNullParameter(compressUrl, "compressUrl");
        this.tosKey = tosKey;
        this.originUrl = originUrl;
        this.localPath = localPath;
        this.compressUrl = compressUrl;
    }

    /**
     * 获取压缩后文件URL
     * 
     * @return 压缩文件的URL地址
     */
    @NotNull
    public final String getCompressUrl() {
        return this.compressUrl;
    }

    /**
     * 获取本地文件路径
     * 
     * @return 本地文件的完整路径
     */
    @NotNull
    public final String getLocalPath() {
        return this.localPath;
    }

    /**
     * 获取TOS存储键名
     * 
     * @return 云存储中的键名标识
     */
    @NotNull
    public final String getTosKey() {
        return this.tosKey;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof UploadResult) {
                UploadResult other = (UploadResult) obj;
                // Compares string by string, and the first differing field gives false; an
                // argument that is not an UploadResult, including null, also gives false.
                if (!Intrinsics.areEqual(this.tosKey, other.tosKey) || !Intrinsics.areEqual(this.originUrl, other.originUrl) || !Intrinsics.areEqual(this.localPath, other.localPath) || !Intrinsics.areEqual(this.compressUrl, other.compressUrl))
                    return false;
            } else
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String value = this.tosKey;
        // Folds the four string hashes as ((h1*31+h2)*31+h3)*31+h4; a null field would count as 0,
        // though the constructor already refuses nulls.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.originUrl;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.localPath;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.compressUrl;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // Every field is printed, local path included, so logging a result shows where the file
        // sits on the device.
        return "UploadResult(tosKey=" + this.tosKey + ", originUrl=" + this.originUrl + ", localPath=" + this.localPath + ", compressUrl=" + this.compressUrl + ")";
    }
}
