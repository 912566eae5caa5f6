/*
 * Defines a message-only exception that subclasses IllegalStateException, so handlers for that
 * type also catch it.
 */
package sdk.pendo.io.exceptions

class EventsManagerNotReadyException(message: String) : IllegalStateException(message)
