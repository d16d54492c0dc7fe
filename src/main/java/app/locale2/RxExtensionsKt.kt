package app.locale2

import Oz.b_2
import Oz.h_2
import Oz.s_2
import Pz.c_2
import com.ixlelia.lhgroupapp.foundation.error.ANRExpectedException
import java.util.concurrent.TimeUnit

/**
 * A null receiver is true without calling c().
 */
val c_2?.isNullOrDisposed: Boolean get() = this == null || this.c()

/**
 * One shared value for every ambWithTimeout call.
 */
private val TIMEOUT_MILLIS = 9500L

fun b_2.ambWithTimeout(): b_2 = this.e(timeoutCompletable())

private fun timeoutCompletable(): b_2 =
    s_2
        .C(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        .t { throw ANRExpectedException() }
        .r()

fun <T : Any> h_2<T>.pairwise(): h_2<Pair<T, T>> {
    return this.i0<MutableList<T>>(
        mutableListOf(),
        { list, t -> list.apply { add(t) }
        }).S { it.takeLast(2) }
        .z { it.size == 2 }
        .S { it[0] to it[1] }
}

fun <T> List<s_2<T>>.zipAll(): s_2<List<T>> =
    if (this.isEmpty()) s_2.s(emptyList())
    else s_2.I(this) { it.toList() as List<T> }
