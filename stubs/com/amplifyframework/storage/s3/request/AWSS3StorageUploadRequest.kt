// Stands in for aws-storage-s3's AWSS3StorageUploadRequest: what to upload ([local], a File or an InputStream) and where.
package com.amplifyframework.storage.s3.request

import com.amplifyframework.storage.StoragePath

class AWSS3StorageUploadRequest(val path: StoragePath, val local: Any)
