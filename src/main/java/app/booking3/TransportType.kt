/*
 * Lists the three kinds of vehicle a transport leg can use.
 */
package app.booking3

enum class TransportType{
    AIRCRAFT, TRAIN, BUS
}
