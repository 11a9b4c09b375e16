// Stands in for aws-storage-s3's AWSS3StorageUploadInputStreamOperation: copies the stream into the LocalBucket when started.
@file:OptIn(InternalAmplifyApi::class)

package com.amplifyframework.storage.s3.operation

import com.amplifyframework.annotations.InternalAmplifyApi
import com.amplifyframework.core.Consumer
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.TransferState
import com.amplifyframework.storage.operation.StorageUploadInputStreamOperation
import com.amplifyframework.storage.result.StorageUploadInputStreamResult
import com.amplifyframework.storage.result.StorageTransferProgress
import com.amplifyframework.storage.s3.LocalBucket
import com.amplifyframework.storage.s3.request.AWSS3StorageUploadRequest
import java.io.InputStream
import java.util.UUID

class AWSS3StorageUploadInputStreamOperation(
    private val transferRequest: AWSS3StorageUploadRequest,
    private val bucket: LocalBucket,
    onProgress: Consumer<StorageTransferProgress>,
    onSuccess: Consumer<StorageUploadInputStreamResult>,
    onError: Consumer<StorageException>,
) : StorageUploadInputStreamOperation<AWSS3StorageUploadRequest>(transferRequest, UUID.randomUUID().toString(), onProgress, onSuccess, onError) {
    private var state = TransferState.WAITING

    /**
     * Runs the whole copy on the calling thread before returning and never calls onProgress,
     * unlike Amplify's operation, which transfers in the background and reports progress.
     */
    override fun start() = c(this, transferRequest)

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
        state = runTransfer(onSuccess, onError) { bucket.write(request.path, request.local as InputStream).let { StorageUploadInputStreamResult(it, it) } }
    }

    companion object {
        @JvmStatic
        fun c(operation: AWSS3StorageUploadInputStreamOperation, request: AWSS3StorageUploadRequest) = operation.transfer(request)
    }
}
