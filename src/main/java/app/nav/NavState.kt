package app.nav

import app.photoviewer.PhotoViewerItemState

/** The photos to page through; currentIndex is the one asked for, -1 when it is not among them. */
internal data class NavState(val currentIndex: Int, val items: List<PhotoViewerItemState>) : CoroutineState
