/*
 * Lays out a folder tree under the app's cache directory and hands out files inside it. The init
 * block creates a folder for every FileType plus a temp folder, so the paths built later point
 * into existing directories. Typed files and temp files are obtained through FileManagerHub, while
 * deleteRecursively and getExternalCacheDir work directly on File paths.
 */
package com.fenrozo.common.utility.storage

import android.os.Environment
import app.filecache.FileManagerHub
import app.filecache.TempFile
import com.fenrozo.common.utility.context.BaseApplication
import java.io.File
import java.util.LinkedList
import java.util.Queue
import java.util.UUID

object StorageUtils {
	/**
	 * This property is declared above the init block so it is set before init creates the folder.
	 * The path ends with a separator.
	 */
	val tempDirectory = getCacheDirectory() + File.separator + "temp" + File.separator

	init {
		val videosDirectory = getCacheDirectory() + File.separator + "videos" + File.separator
		val wsVideosDirectory =
			getCacheDirectory() + File.separator + "videos" + File.separator + "ws" + File.separator
		// The loop creates a folder for every type, including DEFAULT, which getMediaDirectories
		// leaves out.
		for (type in FileType.values()) {
			File(type.directory).mkdirs()
		}
		File(tempDirectory).mkdirs()
	}

	fun getCacheDirectory(): String {
		val cacheDir = BaseApplication.instance.cacheDir
		return cacheDir.absolutePath
	}

	/**
	 * Each call returns a new queue, ordered image, audio, PDF, video. The DEFAULT folder is not
	 * included.
	 */
	fun getMediaDirectories(): Queue<File> {
		val queue = LinkedList<File>()
		queue.add(File(FileType.IMAGE.directory))
		queue.add(File(FileType.AUDIO.directory))
		queue.add(File(FileType.PDF.directory))
		queue.add(File(FileType.VIDEO.directory))
		return queue
	}

	fun getFileByPath(path: String): File = File(path)

	fun getImageFile(fileName: String): File {
		return getTypedFile(FileType.IMAGE, fileName, null)
	}

	fun getExternalCacheDir(folder: String): String {
		return try {
			val externalStorageDirectory = Environment.getExternalStorageDirectory()
			// For example, folder "logs" gives <external root>/Android/data/<package>/cache/logs.
			externalStorageDirectory.path + "/Android/data/" + BaseApplication.instance.packageName + "/cache/" + folder
		} catch (e: Exception) {
			// On any exception, the method falls back to the external storage root joined with
			// folder.
			e.printStackTrace()
			"${Environment.getExternalStorageDirectory()}${File.separator}$folder"
		}
	}

	fun createTempFile(suffix: String): TempFile {
		val abstractFile =
			FileManagerHub.INSTANCE.getTempFile(getCacheDirectory() + File.separator + "temp" + File.separator + UUID.randomUUID() + "_" + suffix)
		return TempFile(abstractFile.file)
	}

	fun deleteRecursively(file: File, deleteSelf: Boolean) {
		if (!file.exists()) return
		if (file.isDirectory) {
			// Children are always removed, even when deleteSelf is false, so the call empties the
			// root folder but keeps it.
			file.listFiles()?.forEach {
				deleteRecursively(it, true)
			}
		}
		if (deleteSelf) {
			if (file.isDirectory) {
				// only a directory left empty is removed
				if (file.listFiles().isNullOrEmpty()) {
					file.delete()
				}
			} else {
				file.delete()
			}
		}
	}

	fun getTypedFile(type: FileType, fileName: String, managerType: String?): File {
		val folderPath = "${type.directory}${File.separator}$fileName"
		// A null managerType falls back to the type's own manager type; for example, IMAGE uses
		// longTermType.
		return FileManagerHub.INSTANCE.getLruCacheFile(folderPath, managerType ?: type.managerType)
	}

	/**
	 * Each directory ends in a separator. The four media types use longTermType, and DEFAULT uses
	 * shortTermType.
	 */
	enum class FileType(val directory: String, val managerType: String) {
		IMAGE("${StorageUtils.getCacheDirectory()}${File.separator}images${File.separator}", FileManagerHub.longTermType),
		AUDIO("${StorageUtils.getCacheDirectory()}${File.separator}audios${File.separator}", FileManagerHub.longTermType),
		VIDEO("${StorageUtils.getCacheDirectory()}${File.separator}videos${File.separator}", FileManagerHub.longTermType),
		PDF("${StorageUtils.getCacheDirectory()}${File.separator}pdfs${File.separator}", FileManagerHub.longTermType),
		DEFAULT("${StorageUtils.getCacheDirectory()}${File.separator}files${File.separator}", FileManagerHub.shortTermType)
	}
}
