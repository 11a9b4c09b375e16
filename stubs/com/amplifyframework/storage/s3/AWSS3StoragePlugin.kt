// Stands in for aws-storage-s3's AWSS3StoragePlugin (not served): objects kept in a LocalBucket under the app's files dir, no network.
@file:OptIn(InternalAmplifyApi::class)

package com.amplifyframework.storage.s3

import com.amplifyframework.annotations.InternalAmplifyApi
import android.content.Context
import com.amplifyframework.core.Consumer
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.StoragePath
import com.amplifyframework.storage.StoragePlugin
import com.amplifyframework.storage.operation.StorageGetUrlOperation
import com.amplifyframework.storage.operation.StorageListOperation
import com.amplifyframework.storage.operation.StorageRemoveOperation
import com.amplifyframework.storage.operation.StorageTransferOperation
import com.amplifyframework.storage.options.StorageDownloadFileOptions
import com.amplifyframework.storage.options.StorageGetUrlOptions
import com.amplifyframework.storage.options.StorageListOptions
import com.amplifyframework.storage.options.StoragePagedListOptions
import com.amplifyframework.storage.options.StorageRemoveOptions
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.amplifyframework.storage.options.StorageUploadInputStreamOptions
import com.amplifyframework.storage.result.StorageDownloadFileResult
import com.amplifyframework.storage.result.StorageGetUrlResult
import com.amplifyframework.storage.result.StorageListResult
import com.amplifyframework.storage.result.StorageRemoveResult
import com.amplifyframework.storage.result.StorageTransferProgress
import com.amplifyframework.storage.result.StorageTransferResult
import com.amplifyframework.storage.result.StorageUploadFileResult
import com.amplifyframework.storage.result.StorageUploadInputStreamResult
import com.amplifyframework.storage.s3.operation.AWSS3StorageDownloadFileOperation
import com.amplifyframework.storage.s3.operation.AWSS3StoragePathUploadFileOperation
import com.amplifyframework.storage.s3.operation.AWSS3StorageUploadFileOperation
import com.amplifyframework.storage.s3.operation.AWSS3StorageUploadInputStreamOperation
import com.amplifyframework.storage.s3.request.AWSS3StorageDownloadFileRequest
import com.amplifyframework.storage.s3.request.AWSS3StoragePathUploadRequest
import com.amplifyframework.storage.s3.request.AWSS3StorageUploadRequest
import java.io.File
import java.io.InputStream
import org.json.JSONObject

/**
 * Path calls use the path as given; the older key calls address the guest ("public/") folder as
 * S3 does. Each call finishes before it returns.
 */
class AWSS3StoragePlugin : StoragePlugin<Void?>() {
    private lateinit var bucket: LocalBucket

    override fun getPluginKey() = "awsS3StoragePlugin"

    /**
     * The configuration is ignored, whereas the real plugin takes its bucket and region from it;
     * objects go under amplify-storage in the app's files dir.
     */
    override fun configure(pluginConfiguration: JSONObject?, context: Context) {
        bucket = LocalBucket(File(context.filesDir, "amplify-storage"))
    }

    override fun getEscapeHatch(): Void? = null

    override fun getVersion() = "local"

    /**
     * Key calls always go to public/, whereas the real plugin picks the prefix from the access
     * level in the options.
     */
    private fun guest(key: String) = StoragePath.fromString("public/$key")

    /**
     * Only a StorageException reaches onError; any other exception from the work propagates to the
     * caller, whereas the real plugin reports failures through its callbacks.
     */
    private fun <T : Any> answer(onSuccess: Consumer<T>, onError: Consumer<StorageException>, work: () -> T) {
        val result = try {
            work()
        } catch (error: StorageException) {
            return onError.accept(error)
        }
        onSuccess.accept(result)
    }

    /**
     * Gives the URL LocalBucket makes for the path, not a presigned S3 URL, and ignores options
     * such as expiry.
     */
    override fun getUrl(path: StoragePath, options: StorageGetUrlOptions, onSuccess: Consumer<StorageGetUrlResult>, onError: Consumer<StorageException>): StorageGetUrlOperation<*> {
        answer(onSuccess, onError) { StorageGetUrlResult.fromUrl(bucket.url(path)) }
        // The returned operation's start does nothing, whereas a real operation's start begins the
        // request.
        return object : StorageGetUrlOperation<StoragePath>(path) { override fun start() {} }
    }
    override fun getUrl(path: StoragePath, onSuccess: Consumer<StorageGetUrlResult>, onError: Consumer<StorageException>) = getUrl(path, StorageGetUrlOptions.defaultInstance(), onSuccess, onError)
    override fun getUrl(key: String, onSuccess: Consumer<StorageGetUrlResult>, onError: Consumer<StorageException>) = getUrl(guest(key), onSuccess, onError)
    override fun getUrl(key: String, options: StorageGetUrlOptions, onSuccess: Consumer<StorageGetUrlResult>, onError: Consumer<StorageException>) = getUrl(guest(key), options, onSuccess, onError)

    /**
     * The options are not passed on, so settings that the real plugin honours here have no effect.
     */
    override fun downloadFile(path: StoragePath, local: File, options: StorageDownloadFileOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageDownloadFileResult>, onError: Consumer<StorageException>) =
        AWSS3StorageDownloadFileOperation(AWSS3StorageDownloadFileRequest(path, local), bucket, onProgress, onSuccess, onError).also { it.start() }
    override fun downloadFile(path: StoragePath, local: File, options: StorageDownloadFileOptions, onSuccess: Consumer<StorageDownloadFileResult>, onError: Consumer<StorageException>) = downloadFile(path, local, options, {}, onSuccess, onError)
    override fun downloadFile(path: StoragePath, local: File, onSuccess: Consumer<StorageDownloadFileResult>, onError: Consumer<StorageException>) = downloadFile(path, local, StorageDownloadFileOptions.defaultInstance(), onSuccess, onError)
    override fun downloadFile(key: String, local: File, options: StorageDownloadFileOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageDownloadFileResult>, onError: Consumer<StorageException>) = downloadFile(guest(key), local, options, onProgress, onSuccess, onError)
    override fun downloadFile(key: String, local: File, options: StorageDownloadFileOptions, onSuccess: Consumer<StorageDownloadFileResult>, onError: Consumer<StorageException>) = downloadFile(guest(key), local, options, onSuccess, onError)
    override fun downloadFile(key: String, local: File, onSuccess: Consumer<StorageDownloadFileResult>, onError: Consumer<StorageException>) = downloadFile(guest(key), local, onSuccess, onError)

    override fun uploadFile(path: StoragePath, local: File, options: StorageUploadFileOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>) =
        AWSS3StoragePathUploadFileOperation(AWSS3StoragePathUploadRequest(path, local), bucket, onProgress, onSuccess, onError).also { it.start() }
    override fun uploadFile(path: StoragePath, local: File, options: StorageUploadFileOptions, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>) = uploadFile(path, local, options, {}, onSuccess, onError)
    override fun uploadFile(path: StoragePath, local: File, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>) = uploadFile(path, local, StorageUploadFileOptions.defaultInstance(), onSuccess, onError)
    override fun uploadFile(key: String, local: File, options: StorageUploadFileOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>) =
        AWSS3StorageUploadFileOperation(AWSS3StorageUploadRequest(guest(key), local), bucket, onProgress, onSuccess, onError).also { it.start() }
    override fun uploadFile(key: String, local: File, options: StorageUploadFileOptions, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>) = uploadFile(key, local, options, {}, onSuccess, onError)
    override fun uploadFile(key: String, local: File, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>) = uploadFile(key, local, StorageUploadFileOptions.defaultInstance(), onSuccess, onError)

    override fun uploadInputStream(path: StoragePath, local: InputStream, options: StorageUploadInputStreamOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>) =
        AWSS3StorageUploadInputStreamOperation(AWSS3StorageUploadRequest(path, local), bucket, onProgress, onSuccess, onError).also { it.start() }
    override fun uploadInputStream(path: StoragePath, local: InputStream, options: StorageUploadInputStreamOptions, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>) = uploadInputStream(path, local, options, {}, onSuccess, onError)
    override fun uploadInputStream(path: StoragePath, local: InputStream, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>) = uploadInputStream(path, local, StorageUploadInputStreamOptions.defaultInstance(), onSuccess, onError)
    override fun uploadInputStream(key: String, local: InputStream, options: StorageUploadInputStreamOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>) = uploadInputStream(guest(key), local, options, onProgress, onSuccess, onError)
    override fun uploadInputStream(key: String, local: InputStream, options: StorageUploadInputStreamOptions, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>) = uploadInputStream(guest(key), local, options, onSuccess, onError)
    override fun uploadInputStream(key: String, local: InputStream, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>) = uploadInputStream(guest(key), local, onSuccess, onError)

    /** Transfers finish inside the call that starts them, so none is left to look up. */
    override fun getTransfer(transferId: String, onReceived: Consumer<StorageTransferOperation<*, out StorageTransferResult>>, onError: Consumer<StorageException>) =
        onError.accept(StorageException("No transfer $transferId in progress", "Transfers finish when started"))

    override fun remove(path: StoragePath, options: StorageRemoveOptions, onSuccess: Consumer<StorageRemoveResult>, onError: Consumer<StorageException>): StorageRemoveOperation<*> {
        answer(onSuccess, onError) { bucket.remove(path).let { StorageRemoveResult(it, it) } }
        return object : StorageRemoveOperation<StoragePath>(path) { override fun start() {} }
    }
    override fun remove(path: StoragePath, onSuccess: Consumer<StorageRemoveResult>, onError: Consumer<StorageException>) = remove(path, StorageRemoveOptions.defaultInstance(), onSuccess, onError)
    override fun remove(key: String, options: StorageRemoveOptions, onSuccess: Consumer<StorageRemoveResult>, onError: Consumer<StorageException>) = remove(guest(key), options, onSuccess, onError)
    override fun remove(key: String, onSuccess: Consumer<StorageRemoveResult>, onError: Consumer<StorageException>) = remove(guest(key), onSuccess, onError)

    override fun list(path: StoragePath, options: StoragePagedListOptions, onSuccess: Consumer<StorageListResult>, onError: Consumer<StorageException>): StorageListOperation<*> {
        answer(onSuccess, onError) { bucket.list(path, options.pageSize, options.nextToken) }
        return object : StorageListOperation<StoragePath>(path) { override fun start() {} }
    }
    override fun list(path: String, options: StoragePagedListOptions, onSuccess: Consumer<StorageListResult>, onError: Consumer<StorageException>) = list(guest(path), options, onSuccess, onError)
    override fun list(path: String, options: StorageListOptions, onSuccess: Consumer<StorageListResult>, onError: Consumer<StorageException>): StorageListOperation<*> {
        // Lists everything in one page and ignores the options' access level and target identity,
        // which the real plugin uses to choose the folder.
        answer(onSuccess, onError) { bucket.list(guest(path), null, null) }
        return object : StorageListOperation<StoragePath>(guest(path)) { override fun start() {} }
    }
    override fun list(path: String, onSuccess: Consumer<StorageListResult>, onError: Consumer<StorageException>) = list(path, StorageListOptions.defaultInstance(), onSuccess, onError)
}
