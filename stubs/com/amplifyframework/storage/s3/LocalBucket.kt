// Stands in for the S3 bucket behind AWSS3StoragePlugin: objects are files under a folder of the app's files dir, no network.
@file:OptIn(InternalAmplifyApi::class)

package com.amplifyframework.storage.s3

import com.amplifyframework.annotations.InternalAmplifyApi
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.StorageItem
import com.amplifyframework.storage.StoragePath
import com.amplifyframework.storage.StringStoragePath
import com.amplifyframework.storage.result.StorageListResult
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.security.MessageDigest
import java.util.Date

class LocalBucket(private val root: File) {
    /** An object path as S3 keys it; identity-scoped paths need a Cognito identity, which nobody has here. */
    fun resolve(path: StoragePath): String = (path as? StringStoragePath)?.resolvePath()
        ?: throw StorageException("No identity id to resolve the path with", "Use a path that names its folder")

    private fun objectFile(path: String) = File(root, path)

    fun write(path: StoragePath, input: InputStream): String = io {
        val key = resolve(path)
        objectFile(key).apply { parentFile?.mkdirs() }.outputStream().use { input.copyTo(it) }
        key
    }

    fun read(path: StoragePath, local: File): File = io {
        val source = objectFile(resolve(path))
        if (!source.isFile) throw StorageException("No object at ${resolve(path)}", "Check the path")
        source.copyTo(local, overwrite = true)
    }

    fun remove(path: StoragePath): String = resolve(path).also { objectFile(it).delete() }

    fun url(path: StoragePath): URL = objectFile(resolve(path)).toURI().toURL()

    /** Objects whose path starts with the prefix, in key order, a page of [pageSize] from [nextToken] on. */
    fun list(prefix: StoragePath, pageSize: Int?, nextToken: String?): StorageListResult = io {
        val start = resolve(prefix)
        val items = root.walkTopDown().filter { it.isFile }
            .map { it.relativeTo(root).invariantSeparatorsPath }
            .filter { it.startsWith(start) }
            .sorted().toList()
        val from = nextToken?.toIntOrNull() ?: 0
        val to = pageSize?.let { minOf(from + it, items.size) } ?: items.size
        StorageListResult.fromItems(
            items.subList(minOf(from, to), to).map { key ->
                val file = objectFile(key)
                StorageItem(key, key, file.length(), Date(file.lastModified()), eTag(file), null)
            },
            if (to < items.size) to.toString() else null,
        )
    }

    /** S3's ETag of a single-part object: the MD5 of its bytes in hex. */
    private fun eTag(file: File) =
        MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }

    private fun <T> io(block: () -> T): T = try {
        block()
    } catch (error: IOException) {
        throw StorageException("Local storage failed", error, "Check free space")
    }
}
