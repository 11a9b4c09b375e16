package app.source

import app.measurement4.PhotoUploader

/** The photo viewer's source of photos. */
class SettingsSource(val repository: PhotoUploader)
