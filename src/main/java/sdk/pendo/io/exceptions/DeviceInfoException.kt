/*
 * Defines a message-only exception that subclasses IllegalStateException, so callers catching that
 * type catch it too.
 */
package sdk.pendo.io.exceptions

class DeviceInfoException(message: String) : IllegalStateException(message)
