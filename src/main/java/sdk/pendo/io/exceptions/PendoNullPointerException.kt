/*
 * Defines a message-only exception that subclasses NullPointerException, so handlers for that type
 * also catch it.
 */
package sdk.pendo.io.exceptions

class PendoNullPointerException(message: String) : NullPointerException(message)
