/*
 * Defines a message-only exception that subclasses IOException, so existing I/O failure handlers
 * also catch it.
 */
package sdk.pendo.io.exceptions

import java.io.IOException

class PendoIOException(message: String) : IOException(message)
