// Stand-in for okio's internal path parsing under an invented name (pathparsing.*), through okio's public API.
package pathparsing

import okio.Buffer
import okio.Path
import okio.Path.Companion.toPath

object PathParser {
    @JvmStatic
    fun toPath(buffer: Buffer, normalize: Boolean): Path = buffer.readUtf8().toPath(normalize)
}
