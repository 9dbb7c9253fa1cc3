/*
 * Checked exception for storage failures that always records a StorageExceptionType. Each
 * constructor pairs that type with a message, a cause, or both, and passes these to Exception.
 */
package com.jallenex.mobile.core.storage

class PersistentStorageException : Exception {
    private val type: StorageExceptionType

    constructor(type: StorageExceptionType, message: String) : super(message) {
        this.type = type
    }

    constructor(type: StorageExceptionType, cause: Throwable) : super(cause) {
        this.type = type
    }

    constructor(type: StorageExceptionType, message: String, cause: Throwable) : super(message, cause) {
        this.type = type
    }

    enum class StorageExceptionType {
        DATA_FAIL, STORAGE_FAIL, FILE_NOT_FOUND, CASTING_EXCEPTION, JSON_SYNTAX_EXCEPTION, UNKNOWN, UNSUPPORTED_OPERATION
    }
}
