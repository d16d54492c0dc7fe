/*
 * Declares an empty class with no constructor parameters or members.
 */
package network.mapper

class FormUrlEncodedBodyResponseMapper
