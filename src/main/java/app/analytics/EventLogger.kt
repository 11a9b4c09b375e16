package app.analytics

import app.measurement4.PhotoUploader
import config.RemoteConfig

/** The photo picker's photo source: the uploaded photos, and how many a date may hold. */
class EventLogger(val source: PhotoUploader, private val remoteConfig: RemoteConfig) {
    fun count(): Long = remoteConfig.getPhotoUploadLimit()
}
