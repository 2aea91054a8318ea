/*
 * Makes a model directory from the APK assets available under the app's files directory, and
 * copies it only when the bundled copy looks different from the local one. getModelLocalPath asks
 * needsCopy, which reads the current_revision file on both sides through isRevisionChanged and
 * isVersionChanged. When the versions match, it compares each top-level file through
 * FileUtils.instance.isFileChanged. When a copy is needed, copyAssetsToFiles passes the target
 * path to FileUtils.deleteRecursively, and copyAssetsDirToSdCard then walks the asset tree
 * recursively, creating directories and streaming files. Most failures inside copying and
 * comparing are logged through SpeechFeature and turned into an empty path or a fresh copy.
 */
package app.model.copy

import android.content.Context
import app.util3.FileUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader

object ModelCopyHelper {

    /**
     * Returns the local root of the copied model. It returns an empty string when the asset list
     * is null, when it is empty (a plain file or a missing path), or when any step throws. For a
     * top-level name such as asr, the copy made by copyAssetsDirToSdCard lands in filesDir/asr,
     * the same path that is returned.
     */
    fun copyAssetsToFiles(context: Context, path: String): String {
        try {
            val assetList = context.assets.list(path) ?: return ""
            if (assetList.isNotEmpty()) {

                val targetPath = context.filesDir.path + "/" + path
                // The target goes to deleteRecursively before the copy, because
                // copyAssetsDirToSdCard skips every file that already exists and would otherwise
                // keep old content.
                FileUtils.deleteRecursively(targetPath)
                val localModelRootDirFile = File(targetPath)
                // The copy is rooted at filesDir itself, and the recursion appends the last
                // segment of path as the directory name.
                copyAssetsDirToSdCard(context, path, context.filesDir.path)
                return localModelRootDirFile.path
            }
        } catch (e: Exception) {
            SpeechFeature.instance.error(
                "ModelCopyHelper",
                "copyAssetsToFiles",
                "meet exception",
                e.toString()
            )
            e.printStackTrace()
            return ""
        }
        // Reached only when the asset listing is non-null but empty, so there was nothing to copy.
        SpeechFeature.instance.error("ModelCopyHelper", "copyAssetsToFiles", "FINAL FALLBACK, NO MODEL TO USE!")
        return ""

    }

    /**
     * When needsCopy reports a difference, the result is whatever copyAssetsToFiles returns, which
     * may be an empty string. Otherwise filesDir/rootPath is returned without further checks. An
     * IOException can come from the asset listing inside needsCopy.
     */
    @Throws(IOException::class)
    fun getModelLocalPath(context: Context, rootPath: String): String {
        val localAbsolutePath = if (needsCopy(context, rootPath)) {
            SpeechFeature.instance.warn(
                "ModelCopyHelper",
                "getModelLocalPath",
                "start copy assets to sdcard"
            )
            copyAssetsToFiles(context, rootPath)
        } else {
            "${context.filesDir.path}/${rootPath}".apply {
                SpeechFeature.instance.warn(
                    "ModelCopyHelper",
                    "getModelLocalPath",
                    "no need to copy, path is $this, reuse it"
                )
            }
        }
        return localAbsolutePath
    }

    /**
     * A null asset listing counts as needing a copy. Otherwise the return inside also leaves
     * needsCopy with the answer from isRevisionChanged.
     */
    @Throws(IOException::class)
    private fun needsCopy(context: Context, modelRootPath: String): Boolean {
        val localModelPath: String = context.filesDir.path + "/" + modelRootPath
        val fileList = context.assets.list(modelRootPath)
        fileList?.also {
            return isRevisionChanged(context, modelRootPath, localModelPath, fileList)
        }
        return true
    }

    private fun isRevisionChanged(
        context: Context,
        name: String,
        localModelPath: String,
        fileList: Array<String>
    ): Boolean {
        // Both the local and the asset current_revision must exist, and the local one must be
        // non-empty, before anything is compared. Every other path ends in true, so a first launch
        // with no local revision file copies.
        val file = File("$localModelPath/current_revision")
        if (file.exists() && file.length() > 0 && fileList.contains("current_revision")) {
            try {


                //比较版本号 or md5是否一致，决定是否更新！！！
                val assetsVersionBufferReader =
                    BufferedReader(InputStreamReader(context.assets.open("$name/current_revision")))
                var assetsVrRead = assetsVersionBufferReader.readLines()
                var localVrRead = file.readLines()
                if (!localVrRead.isNullOrEmpty() && !assetsVrRead.isNullOrEmpty()) {
                    // The second line of each revision file is split on dots and must start with
                    // the token version. The token after it is what goes to isVersionChanged, so
                    // version.3 against version.4 compares 3 with 4.
                    var assetsLine = assetsVrRead[1].split('.')
                    var localLine = localVrRead[1].split('.')
                    assetsVersionBufferReader.close()
                    if (assetsLine[0] == "version" && localLine[0] == "version") {
                        var isChanged = true
                        // With equal versions, each name listed at the top level of the asset
                        // directory is compared with its local copy, and the first difference
                        // forces a copy. If all of them match, the result is false. A null or
                        // empty listing keeps isChanged at true.
                        if (!isVersionChanged(localLine[1], assetsLine[1])) {
                            //版本号一致，再比较md5
                            context.assets.list("$name")?.let {

                                for (fn in it) {
                                    isChanged = FileUtils.instance.isFileChanged(
                                        context,
                                        "$localModelPath/$fn",
                                        "$name/$fn"
                                    )
                                    if (isChanged) {
                                        SpeechFeature.instance.error(
                                            "ModelCopyHelper",
                                            "isVersionChanged",
                                            "ops! version is same but file md5 changed, need re-copy",
                                            "change file: $name/$fn"
                                        )
                                        return isChanged
                                    }
                                }
                                return isChanged
                            }

                        }
                        return isChanged
                    }
                }


            } catch (e: Exception) {
                // Any read or parse failure is logged and falls through to return true, so an
                // unreadable revision file leads to a fresh copy.
                SpeechFeature.instance.error("ModelCopyHelper", "needCopy", e.toString())
                e.printStackTrace()
            }
            return true
        }

        return true
    }

    /**
     * A component that differs in either direction counts as a change, so 3 against 2 and 3
     * against 4 both give true. Components are parsed as Int and compared index by index over the
     * old value's parts.
     */
    private fun isVersionChanged(old: String, new: String): Boolean {
        //默认版本号不会变小的，大小不同就认为升级
        val oldSplit = old.split('.')
        val newSplit = new.split('.')
        var isChanged = false
        oldSplit.indices.forEach {
            if (newSplit[it].toInt() > oldSplit[it].toInt() || newSplit[it].toInt() < oldSplit[it].toInt()) {
                isChanged = true
            }
        }
        if (isChanged)
            SpeechFeature.instance.warn(
                "ModelCopyHelper",
                "isVersionChanged = $isChanged",
                "old = $old, new = $new"
            )
        return isChanged
    }

    /**
     * Treats an empty listing as a file, which is streamed into sdCardPath. A non-empty listing is
     * a directory, which is created under sdCardPath and filled by recursing into each child. Each
     * level catches and logs its own exceptions, so one failed child does not stop its siblings.
     */
    fun copyAssetsDirToSdCard(context: Context, assetsDirName: String, sdCardPath: String) {
        SpeechFeature.instance.warn(
            "ModelCopyHelper",
            "copyAssetsDirToSDCard() called with: assetsDirName = [$assetsDirName], sdCardPath = [$sdCardPath]"
        )
        try {
            context.assets.list(assetsDirName)?.let {
                if (it.isEmpty()) {
                    // 如果是文件则直接转为 File 在当前目录下生成文件
                    // 打开文件输入流，读取assets下文件流
                    val inputStream = context.assets.open(assetsDirName)
                    // 用于保存
                    val mFileContent = ByteArray(1024)
                    // 生成对应文件
                    val file = File("$sdCardPath${File.separator}${assetsDirName.substring(assetsDirName.lastIndexOf('/'))}")
                    val fileOutputStream: FileOutputStream?
                    // 判断文件是否已存在
                    if (!file.exists()) {
                        file.createNewFile()
                        fileOutputStream = FileOutputStream(file)
                    } else {
                        // An existing file is kept as it is and is not overwritten.
                        return
                    }
                    // 循环读取输入流中的字节
                    var pos = inputStream.read(mFileContent)
                    // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
                    // Each round writes only pos bytes, so a short last chunk is not padded.
                    while (pos != -1) {
                        // 将数据写入到新生成的文件中
                        fileOutputStream.write(mFileContent, 0, pos)
                        pos = inputStream.read(mFileContent)
                    }
                    // 刷新缓冲区
                    fileOutputStream.flush()
                    // 关闭流，输入流不用刷新
                    inputStream.close()
                    fileOutputStream.close()
                } else {
                    // 如果是文件夹则递归
                    // 防止在首层目录读取到文件名

                    val newName = if (assetsDirName.contains("/")) {
                        assetsDirName.substring(assetsDirName.lastIndexOf('/') + 1)
                    } else {
                        assetsDirName
                    }
                    val path = sdCardPath + File.separator + newName
                    val pathFile = File(path)
                    if (!pathFile.exists()) {
                        pathFile.mkdirs()
                    }
                    for (i in it) {
                        copyAssetsDirToSdCard(context, "$assetsDirName${File.separator}$i", path)
                    }

                }
            }

        } catch (e: Exception) {
            SpeechFeature.instance.warn(
                "ModelCopyHelper",
                "copyAssetsDirToSDCard()",
                "meet exception: ${e.message}"
            )
            e.printStackTrace()
        }

    }
}
