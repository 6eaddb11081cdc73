/*
 * Appends each argument's toString followed by a newline, so the result always ends with "\n"; no
 * arguments gives an empty string.
 */
package com.ixsatix.editor.image.strings

object LineJoiner {
    @JvmStatic
    fun joinLines(vararg objs: Any): String {
        val builder = StringBuilder()
        for (o in objs) {
            builder.append(o.toString()).append("\n")
        }
        return builder.toString()
    }
}
