/*
 * Contract for an object that performs one parameterless action through handle().
 */
package app.tracking5

interface ActionHandler {
    fun handle()
}
