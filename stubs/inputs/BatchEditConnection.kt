// Stand-in for emoji2's view of an input connection under an invented name (inputs.*).
package inputs

interface BatchEditConnection {
    fun beginBatchEdit(): Boolean
    fun endBatchEdit(): Boolean
}
