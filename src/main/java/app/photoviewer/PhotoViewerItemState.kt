package app.photoviewer

/**
 * тип даных для конкретного фото (item), для список фото
 *
 * title заголовок
 * url путь к фото
 */
internal data class PhotoViewerItemState(
    val title: String,
    val url: String,
)
