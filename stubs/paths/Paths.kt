// Stand-in names for okio's path and buffer (paths.*): they are okio's own classes.
package paths

typealias FilePath = okio.Path
typealias Buffer = okio.Buffer
