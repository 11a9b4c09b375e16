package app.analytics

import app.measurement4.PhotoUploader

/** The photo picker's photo source: the uploaded photos. */
class EventLogger(val source: PhotoUploader)
