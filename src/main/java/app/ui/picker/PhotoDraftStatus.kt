package app.ui.picker

/** A picked photo that is still to be uploaded, or one already stored for the date. */
enum class PhotoDraftStatus {
    Adding,
    Existing,
}
