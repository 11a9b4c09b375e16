// Stands in for aws-storage-s3's AWSS3StoragePathUploadRequest: what to upload ([local], a File) to a StoragePath.
package com.amplifyframework.storage.s3.request

import com.amplifyframework.storage.StoragePath

class AWSS3StoragePathUploadRequest<L>(val path: StoragePath, val local: L)
