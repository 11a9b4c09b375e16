// Stands in for aws-storage-s3's AWSS3StorageDownloadFileRequest: which object to download into which local file.
package com.amplifyframework.storage.s3.request

import com.amplifyframework.storage.StoragePath
import java.io.File

class AWSS3StorageDownloadFileRequest(val path: StoragePath, val local: File)
