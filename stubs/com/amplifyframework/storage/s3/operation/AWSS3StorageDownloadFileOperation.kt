// Stands in for aws-storage-s3's AWSS3StorageDownloadFileOperation: copies an object of the LocalBucket into a local file when started.
@file:OptIn(InternalAmplifyApi::class)

package com.amplifyframework.storage.s3.operation

import com.amplifyframework.annotations.InternalAmplifyApi
import com.amplifyframework.core.Consumer
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.TransferState
import com.amplifyframework.storage.operation.StorageDownloadFileOperation
import com.amplifyframework.storage.result.StorageDownloadFileResult
import com.amplifyframework.storage.result.StorageTransferProgress
import com.amplifyframework.storage.s3.LocalBucket
import com.amplifyframework.storage.s3.request.AWSS3StorageDownloadFileRequest
import java.io.File
import java.util.UUID

class AWSS3StorageDownloadFileOperation(
    private val transferRequest: AWSS3StorageDownloadFileRequest,
    private val bucket: LocalBucket,
    onProgress: Consumer<StorageTransferProgress>,
    onSuccess: Consumer<StorageDownloadFileResult>,
    onError: Consumer<StorageException>,
) : StorageDownloadFileOperation<AWSS3StorageDownloadFileRequest>(transferRequest, UUID.randomUUID().toString(), onProgress, onSuccess, onError) {
    private var state = TransferState.WAITING

    /**
     * Runs the whole copy on the calling thread before returning and never calls onProgress,
     * unlike Amplify's operation, which transfers in the background and reports progress.
     */
    override fun start() = a(this, transferRequest)

    override fun getTransferState() = state

    /**
     * Does nothing here, unlike Amplify, where pause, resume and cancel act on the running
     * transfer.
     */
    override fun pause() {}

    override fun resume() {}

    override fun cancel() {}

    private fun transfer(request: AWSS3StorageDownloadFileRequest) {
        state = TransferState.IN_PROGRESS
        state = runTransfer(onSuccess, onError) { StorageDownloadFileResult.fromFile(bucket.read(request.path, request.local)) }
    }

    companion object {
        @JvmStatic
        fun a(operation: AWSS3StorageDownloadFileOperation, request: AWSS3StorageDownloadFileRequest) = operation.transfer(request)
    }
}
