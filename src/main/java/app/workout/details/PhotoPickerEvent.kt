package app.workout.details

import kotlinx.datetime.LocalDate

/** What the photo picker's screen sends its view model, and the effects it gets back. */
interface PhotoPickerEvent {
    object Back : PhotoPickerEvent

    /** Leave the picker; the date it was on goes with it. */
    data class Navigate(val date: LocalDate) : PhotoPickerEvent

    /** Close the date dialog. */
    class Dismiss : PhotoPickerEvent
}

object SubmitEvent : PhotoPickerEvent
