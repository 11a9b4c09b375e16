package messaging

/**
 * The service component as DefaultFirebaseMessagingService reads it.
 */
interface MessagingEntryPoint
