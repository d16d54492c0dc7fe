/*
 * Declares one operation, bind, which takes nothing and returns nothing.
 */
package sync

interface SyncEventBinder {
    fun bind()
}
