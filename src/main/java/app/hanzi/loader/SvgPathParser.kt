/*
 * Builds an android Path from a space-separated string of absolute M, L, C, Q and Z commands,
 * reading tokens left to right through one shared index. Each command letter must be its own
 * token, followed by its coordinates: two for M and L, six for C, four for Q and none for Z. An
 * unknown token, a number that toFloat rejects, or too few coordinates gives a new empty Path
 * instead of a partly built one.
 */
package app.hanzi.loader

import android.graphics.Path
import android.text.TextUtils

class SvgPathParser {

    companion object {
        fun parsePath(pathString: String): Path {
            return try {
                val path = Path()
                // Runs of spaces leave empty tokens, which are dropped, so "M  10 20" reads as M,
                // 10, 20; commas do not separate tokens, so "10,20" fails toFloat and the result
                // is empty.
                val elements = pathString.split(" ").filter {
                    !TextUtils.isEmpty(it)
                }.map {
                    it.trim()
                }

                var index = 0
                while (index < elements.size) {
                    val cmd = elements[index++]
                    when (cmd) {
                        "M" -> {
                            path.moveTo(
                                elements[index++].toFloat(),
                                elements[index++].toFloat()
                            )
                        }
                        "L" -> {
                            path.lineTo(
                                elements[index++].toFloat(),
                                elements[index++].toFloat()
                            )
                        }
                        "C" -> {
                            path.cubicTo(
                                elements[index++].toFloat(),
                                elements[index++].toFloat(),
                                elements[index++].toFloat(),
                                elements[index++].toFloat(),
                                elements[index++].toFloat(),
                                elements[index++].toFloat()
                            )
                        }
                        "Q" -> {
                            path.quadTo(
                                elements[index++].toFloat(),
                                elements[index++].toFloat(),
                                elements[index++].toFloat(),
                                elements[index++].toFloat()
                            )
                        }
                        "Z" -> {
                            path.close()
                        }
                        else -> return Path()
                    }
                }
                path
            } catch (e: Exception) {
                Path()
            }
        }
    }
}
