// Stands in for aws-storage-s3's AWSS3StoragePathUploadRequest: which file to upload to which StoragePath.
package com.amplifyframework.storage.s3.request

import com.amplifyframework.storage.StoragePath
import java.io.File

class AWSS3StoragePathUploadRequest(val path: StoragePath, val local: File)
