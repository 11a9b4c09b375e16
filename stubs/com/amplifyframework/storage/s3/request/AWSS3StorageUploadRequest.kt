// Stands in for aws-storage-s3's AWSS3StorageUploadRequest: what to upload ([local], a File or InputStream) and where.
package com.amplifyframework.storage.s3.request

import com.amplifyframework.storage.StoragePath

class AWSS3StorageUploadRequest<L>(val path: StoragePath, val local: L)
