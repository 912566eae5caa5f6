package sdk.pendo.io.exceptions

/**
 * @see Exception
 */
class PendoException(message: String) : Exception(message)
