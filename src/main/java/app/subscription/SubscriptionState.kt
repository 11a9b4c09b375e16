package app.subscription

enum class SubscriptionState {
    ACTIVE,
    INACTIVE,
    MIGRATION_REQUIRED,
}
