/*
 * Exposes localized web view texts as properties. Each one looks up its StringKey resource through
 * StringResources.getFormatted on every read, with no caching, so a locale change shows on the
 * next access.
 */
package app.webview

import app.locale2.StringResources

class WebViewStrings(private val stringProvider: StringResources) {

    /**
     * Every property goes through this one method, so changing how texts are resolved needs a
     * change only here.
     */
    private fun getString(id: Int): String = stringProvider.getFormatted(id)

    /**
     * The letter in a property name does not match the StringKey member it reads; textUpperB, for
     * example, reads J. Check each line on its own when changing this mapping.
     */
    val textUpperA: String get() = getString(StringKey.D)
    val textUpperB: String get() = getString(StringKey.J)
    val textUpperC: String get() = getString(StringKey.N)
    val textUpperD: String get() = getString(StringKey.O)
    val textUpperE: String get() = getString(StringKey.P)
    val textUpperF: String get() = getString(StringKey.H)
    val textUpperG: String get() = getString(StringKey.R)
    val textUpperH: String get() = getString(StringKey.Q)
    val textUpperI: String get() = getString(StringKey.T)
    val textUpperJ: String get() = getString(StringKey.L)
    val textUpperL: String get() = getString(StringKey.S)
    /**
     * Each StringKey member is read by exactly one property, so renaming a member touches one line
     * here.
     */
    val textA: String get() = getString(StringKey.d)
    val textB: String get() = getString(StringKey.e)
    val textC: String get() = getString(StringKey.B)
    val textD: String get() = getString(StringKey.k)
    val textE: String get() = getString(StringKey.l)
    val textF: String get() = getString(StringKey.m)
    val textG: String get() = getString(StringKey.n)
    val textH: String get() = getString(StringKey.K)
    val textI: String get() = getString(StringKey.o)
    val textJ: String get() = getString(StringKey.p)
    val textK: String get() = getString(StringKey.q)
    val textL: String get() = getString(StringKey.r)
    val textM: String get() = getString(StringKey.C)
    val textN: String get() = getString(StringKey.s)
    val textO: String get() = getString(StringKey.t)
    val textP: String get() = getString(StringKey.u)
    val textQ: String get() = getString(StringKey.v)
    val textR: String get() = getString(StringKey.w)
    val textS: String get() = getString(StringKey.x)
    val textT: String get() = getString(StringKey.y)
    val textU: String get() = getString(StringKey.z)
    val textV: String get() = getString(StringKey.A)
    val textW: String get() = getString(StringKey.E)
    val textX: String get() = getString(StringKey.M)
    val textY: String get() = getString(StringKey.F)
    val textZ: String get() = getString(StringKey.G)
}
