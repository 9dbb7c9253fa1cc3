package storageconfig

/**
 * How a PersistentManager keeps its values: with isPersistent they are written to the chosen
 * storage and outlive the process; without it they stay in memory for the life of the process.
 */
data class PersistentConfig(val isPersistent: Boolean = true)
