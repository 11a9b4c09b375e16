// Part of the aws-storage-s3 stand-in: runs one transfer against the LocalBucket and reports it.
package com.amplifyframework.storage.s3.operation

import com.amplifyframework.core.Consumer
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.TransferState
import java.io.IOException

/** Runs [work] and hands its result or failure on; answers the state the transfer ended in. */
internal fun <T : Any> runTransfer(onSuccess: Consumer<T>, onError: Consumer<StorageException>, work: () -> T): TransferState {
    val result = try {
        work()
    } catch (error: StorageException) {
        onError.accept(error)
        return TransferState.FAILED
    } catch (error: IOException) {
        onError.accept(StorageException("Local storage failed", error, "Check the local file"))
        return TransferState.FAILED
    }
    onSuccess.accept(result)
    return TransferState.COMPLETED
}
