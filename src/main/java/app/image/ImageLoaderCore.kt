package app.image

/** The image loader that the decode options policy (MultiHandler kind 6) belongs to. */
class ImageLoaderCore
