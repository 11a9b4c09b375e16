package timerevents

/** What the rest timer reports to the workout day. */
interface TimerEvent
