// Stand-in for the IDE's log: traces to standard error under -Dtrace.
package com.intellij.openapi.diagnostic

class Logger {
    val isTraceEnabled get() = System.getProperty("trace") != null

    fun debug(vararg details: Any?) = System.err.println(details.joinToString(""))

    companion object {
        @JvmStatic fun getInstance(type: Class<*>) = Logger()
    }
}
