package app.db.queries

// Both kinds build the same row object; parameters follow the categories SELECT column order.
internal class RowMapperFactory(val kind: Int) :
    (String, String, String, String, String, Long, String?) -> Categories {
    override fun invoke(
        uuid: String,
        remoteId: String,
        nameEn: String,
        nameRu: String,
        nameUk: String,
        type: Long,
        details: String?,
    ): Categories = Categories(uuid, remoteId, nameEn, nameRu, nameUk, type, details)
}
