/*
 * Defines a message-only exception that subclasses IllegalStateException, so catch blocks for that
 * type catch it too.
 */
package sdk.pendo.io.exceptions

class PendoInitializedStateException(message: String) : IllegalStateException(message)
