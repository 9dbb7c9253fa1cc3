/*
 * Loggers named after the class that creates them: createLogger {} takes the name from the
 * lambda's enclosing class. Messages are built lazily, only when their level is logged.
 */
package logging

import android.util.Log

object LoggerFactory {

    class Logger(private val tag: String) {
        fun debug(message: () -> String) {
            if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message())
        }

        fun info(message: () -> String) {
            if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, message())
        }

        fun error(message: () -> String) {
            Log.e(tag, message())
        }
    }

    @JvmStatic
    fun createLogger(owner: () -> Unit): Logger {
        val name = owner.javaClass.name.substringBefore('$').substringAfterLast('.')
        return Logger(name.take(23))
    }
}
