// Stands in for aws-storage-s3's AWSS3StorageUploadFileOperation: copies the file into the LocalBucket when started.
@file:OptIn(InternalAmplifyApi::class)

package com.amplifyframework.storage.s3.operation

import com.amplifyframework.annotations.InternalAmplifyApi
import com.amplifyframework.core.Consumer
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.TransferState
import com.amplifyframework.storage.operation.StorageUploadFileOperation
import com.amplifyframework.storage.result.StorageUploadFileResult
import com.amplifyframework.storage.result.StorageTransferProgress
import com.amplifyframework.storage.s3.LocalBucket
import com.amplifyframework.storage.s3.request.AWSS3StorageUploadRequest
import java.io.File
import java.util.UUID

class AWSS3StorageUploadFileOperation(
    private val transferRequest: AWSS3StorageUploadRequest,
    private val bucket: LocalBucket,
    onProgress: Consumer<StorageTransferProgress>,
    onSuccess: Consumer<StorageUploadFileResult>,
    onError: Consumer<StorageException>,
) : StorageUploadFileOperation<AWSS3StorageUploadRequest>(transferRequest, UUID.randomUUID().toString(), onProgress, onSuccess, onError) {
    private var state = TransferState.WAITING

    /**
     * Runs the whole copy on the calling thread before returning and never calls onProgress,
     * unlike Amplify's operation, which transfers in the background and reports progress.
     */
    override fun start() = d(this, transferRequest)

    override fun getTransferState() = state

    /**
     * Does nothing here, unlike Amplify, where pause, resume and cancel act on the running
     * transfer.
     */
    override fun pause() {}

    override fun resume() {}

    override fun cancel() {}

    private fun transfer(request: AWSS3StorageUploadRequest) {
        state = TransferState.IN_PROGRESS
        state = runTransfer(onSuccess, onError) { (request.local as File).inputStream().use { bucket.write(request.path, it) }.let { StorageUploadFileResult(it, it) } }
    }

    companion object {
        @JvmStatic
        fun d(operation: AWSS3StorageUploadFileOperation, request: AWSS3StorageUploadRequest) = operation.transfer(request)
    }
}
