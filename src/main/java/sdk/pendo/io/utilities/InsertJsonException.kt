package sdk.pendo.io.utilities

/**
 * InsertJsonException.kt
 * Purpose: A custom exception for JSON errors
 */

class InsertJsonException (override var message: String) : Exception(message)
