package datetime.format

object FormatterDefaults {

    init {
        // Reads the name of the timeZoneId property reference
        IntermediateFormat::timeZoneId.name
    }

    /**
     * This is built once, when FormatterDefaults is first accessed, and then shared.
     */
    val DEFAULT_FORMAT = IntermediateFormat(
        ProfileViewModel(null, null, null, null),
        TimeFields(),
        OffsetFields(null, null, null, null),
        null
    )

}
