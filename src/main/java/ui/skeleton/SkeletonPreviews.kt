/*
 * Provides two preview contents as Function3 values, each built by passing a fixed integer key,
 * false and a private singleton object to a0.d_2.c. Each object's invoke forwards its three
 * arguments to a render function with one shared pattern. The pattern is a possible early return
 * decided by changed and composer, an l_2.U/l_2.T pair guarded by l_2.M(), and node blocks opened
 * with composer.E() and closed with composer.t() around their children. PreviewContainerContent
 * nests boxLinkSkeleton in one column block; CardSkeletonContent nests two row blocks and a spacer
 * in a padded column block.
 */
package ui.skeleton

import androidx.compose.foundation.f_2
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.foundation.layout.u0_2
import androidx.compose.runtime.C1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.l_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.i_2
import androidx.compose.ui.layout.L_2
import com.valentinilk.shimmer.b_2
import com.valentinilk.shimmer.h_2
import app.resource.DimenIds

/**
 * Composable lambdas used by the box link skeleton previews.
 */
object SkeletonPreviews {

    /**
     * Wraps PreviewContainerContent under key -1812916952, the same number renderContent passes to
     * l_2.U, so the two must change together; the result is cast to Function3.
     */
    private val containerContent: Function3<q_2, j_2, Int, Unit> =
        a0.d_2.c(
            -1812916952,
            false,
            PreviewContainerContent,
        ) as Function3<q_2, j_2, Int, Unit>

    /**
     * Content for the preview container: the box link skeleton with its default arguments inside a column.
     */
    private object PreviewContainerContent : Function3<q_2, j_2, Int, Unit> {

        override fun invoke(p1: q_2, p2: j_2, p3: Int) {
            renderContent(p1, p2, p3)
        }

        fun renderContent(
            previewComponentContainer: q_2,
            composer: j_2,
            changed: Int,
        ) {
            // Masking changed with 0x11 keeps bits 0x01 and 0x10, and the result is 16 only when
            // 0x10 is set and 0x01 is clear. So changed = 16 passes, while 17 yields 17 and 0
            // yields 0, and both fail. Only when the test passes and composer.i() is true does the
            // function call composer.J() and return without building the column.
            if ((changed and 0x11) == 16) {
                if (composer.i()) {
                    composer.J()
                    return
                }
            }

            if (l_2.M()) {
                l_2.U(
                    -1812916952,
                    changed,
                    -1,
                    "com.example.app.ui.compose.boxLinkSkeleton.ComposableSingletons\$BoxLinkSkeletonKt.lambda\$-1812916952.<anonymous> (BoxLinkSkeleton.kt:113)"
                )
            }

            val modifier: Modifier.Companion = Modifier
            // The column is measured by p_2.a with arrangement g_2.a.f() and alignment k().
            // renderCard builds its column with the same pair, while its rows use o0_2.b with b()
            // and l().
            val columnMeasure: L_2 = p_2.a(
                g_2.a.f(),
                androidx.compose.ui.e_2.a.k(),
                composer,
                0,
            )
            val compositeKeyHash: Int = androidx.compose.runtime.g_2.a(composer, 0)
            val localMap: androidx.compose.runtime.u_2 = composer.p()
            val materialized: Modifier = i_2.e(composer, modifier)
            val uiApplier: androidx.compose.ui.node.g_2.a_2 = androidx.compose.ui.node.g_2.g0
            val nodeFactory: Function0<androidx.compose.ui.node.g_2> = uiApplier.a()
            // Each node block repeats this sequence: the composer.j() null check, then
            // composer.E(), then composer.I(nodeFactory) when composer.f() is true or composer.q()
            // otherwise. nodeFactory is used only in the first branch.
            if (composer.j() == null) {
                androidx.compose.runtime.g_2.c()
            }
            composer.E()
            if (composer.f()) {
                composer.I(nodeFactory)
            } else {
                composer.q()
            }
            // C1_2.c pairs each value with a matching uiApplier accessor: columnMeasure with c(),
            // localMap with e(), and later materialized with d(), which comes after the key hash
            // step.
            val nodeComposer: j_2 = C1_2.a(composer)
            C1_2.c(nodeComposer, columnMeasure, uiApplier.c())
            C1_2.c(nodeComposer, localMap, uiApplier.e())
            val block: Function2<androidx.compose.ui.node.g_2, Int, Unit> = uiApplier.b()
            // r and G run only when nodeComposer.f() is true or nodeComposer.z() differs from
            // compositeKeyHash; an unchanged hash skips both.
            if (nodeComposer.f() || nodeComposer.z() != compositeKeyHash) {
                nodeComposer.r(compositeKeyHash)
                nodeComposer.G(compositeKeyHash, block)
            }
            C1_2.c(nodeComposer, materialized, uiApplier.d())
            val columnScope: r_2 = r_2.a

            // Sits between the column block's composer.E() and its closing composer.t(), so it is
            // the only child emitted inside the column.
            boxLinkSkeleton(null, 0, composer, 0, 3)

            composer.t()
            if (l_2.M()) {
                l_2.T()
            }
        }
    }

    /**
     * Public value for the card preview, wrapping CardSkeletonContent under key 1272671341, which
     * renderCard also passes to l_2.U.
     */
    val cardSkeleton: Function3<q_2, j_2, Int, Unit> =
        a0.d_2.c(
            1272671341,
            false,
            CardSkeletonContent,
        ) as Function3<q_2, j_2, Int, Unit>

    /**
     * Content for the card preview: a padded column with two shimmering skeleton rows separated by a spacer.
     */
    private object CardSkeletonContent : Function3<q_2, j_2, Int, Unit> {

        override fun invoke(p1: q_2, p2: j_2, p3: Int) {
            renderCard(p1, p2, p3)
        }

        fun renderCard(
            scope: q_2,
            composer: j_2,
            changed: Int,
        ) {
            // Same 0x11 test as in renderContent: the function returns early only when changed has
            // 0x10 set and 0x01 clear and composer.i() is true.
            if ((changed and 0x11) == 16) {
                if (composer.i()) {
                    composer.J()
                    return
                }
            }

            if (l_2.M()) {
                l_2.U(
                    1272671341,
                    changed,
                    -1,
                    "com.example.app.ui.compose.boxLinkSkeleton.ComposableSingletons\$BoxLinkSkeletonKt.lambda\$1272671341.<anonymous> (BoxLinkSkeleton.kt:75)"
                )
            }

            val modifier: Modifier.Companion = Modifier
            // The column's modifier takes its amount from DimenIds.cardPadding, read through
            // x0.e_2.a on each run. Only the outer column's materialized modifier uses it; the
            // rows start again from the bare modifier.
            val paddedModifier: Modifier = d0_2.i(modifier, x0.e_2.a(DimenIds.cardPadding, composer, 0))
            val arrangement: g_2 = g_2.a
            val verticalArrangement: g_2.m_2 = arrangement.f()
            val alignment: androidx.compose.ui.e_2.a_2 = androidx.compose.ui.e_2.a
            val columnMeasure: L_2 = p_2.a(
                verticalArrangement,
                alignment.k(),
                composer,
                0,
            )
            val compositeKeyHash: Int = androidx.compose.runtime.g_2.a(composer, 0)
            val localMap: androidx.compose.runtime.u_2 = composer.p()
            val materialized: Modifier = i_2.e(composer, paddedModifier)
            val uiApplier: androidx.compose.ui.node.g_2.a_2 = androidx.compose.ui.node.g_2.g0
            val nodeFactory: Function0<androidx.compose.ui.node.g_2> = uiApplier.a()
            if (composer.j() == null) {
                androidx.compose.runtime.g_2.c()
            }
            composer.E()
            if (composer.f()) {
                composer.I(nodeFactory)
            } else {
                composer.q()
            }
            val nodeComposer: j_2 = C1_2.a(composer)
            C1_2.c(nodeComposer, columnMeasure, uiApplier.c())
            C1_2.c(nodeComposer, localMap, uiApplier.e())
            val block: Function2<androidx.compose.ui.node.g_2, Int, Unit> = uiApplier.b()
            if (nodeComposer.f() || nodeComposer.z() != compositeKeyHash) {
                nodeComposer.r(compositeKeyHash)
                nodeComposer.G(compositeKeyHash, block)
            }
            C1_2.c(nodeComposer, materialized, uiApplier.d())
            val columnScope: r_2 = r_2.a

            // First row: a square skeleton block under a shimmer.
            val modifierH: Modifier = s0_2.h(modifier, 0.0F, 1, null)
            val shimmerBounds: com.valentinilk.shimmer.d_2.c_2 = com.valentinilk.shimmer.d_2.c_2.a
            val shimmerBoundsStable: Int = com.valentinilk.shimmer.d_2.c_2.b
            // This shimmer result feeds only the first row; the second row makes a fresh h_2.a
            // call with the same arguments instead of reusing it.
            val shimmer: b_2 = h_2.a(shimmerBounds, null, composer, shimmerBoundsStable, 2)
            val shimmerStable: Int = b_2.d
            // The flags argument shifts shimmerStable three bits up, clear of 6 (binary 110) in
            // the low bits; with shimmerStable = 1 it gives 8 or 6 = 14. The second row passes the
            // same expression.
            val shimmerModifier: Modifier = com.valentinilk.shimmer.i_2.a(
                modifierH,
                shimmer,
                composer,
                (shimmerStable shl 3) or 6,
                0,
            )
            // Row measurement with arrangement b() and alignment l(), passing 6 where the column
            // passes 0. The second row repeats this call, and both rows share uiApplier with the
            // column.
            val rowMeasure: L_2 = o0_2.b(arrangement.b(), alignment.l(), composer, 6)
            val compositeKeyHash2: Int = androidx.compose.runtime.g_2.a(composer, 0)
            val localMap2: androidx.compose.runtime.u_2 = composer.p()
            val materialized2: Modifier = i_2.e(composer, shimmerModifier)
            val nodeFactory2: Function0<androidx.compose.ui.node.g_2> = uiApplier.a()
            if (composer.j() == null) {
                androidx.compose.runtime.g_2.c()
            }
            composer.E()
            if (composer.f()) {
                composer.I(nodeFactory2)
            } else {
                composer.q()
            }
            val nodeComposer2: j_2 = C1_2.a(composer)
            C1_2.c(nodeComposer2, rowMeasure, uiApplier.c())
            C1_2.c(nodeComposer2, localMap2, uiApplier.e())
            val block2: Function2<androidx.compose.ui.node.g_2, Int, Unit> = uiApplier.b()
            if (nodeComposer2.f() || nodeComposer2.z() != compositeKeyHash2) {
                nodeComposer2.r(compositeKeyHash2)
                nodeComposer2.G(compositeKeyHash2, block2)
            }
            C1_2.c(nodeComposer2, materialized2, uiApplier.d())
            val rowScope: q0_2 = q0_2.a
            // Both dimensions come from DimenIds.skeletonSize, once through s0_2.i and once
            // through s0_2.x, which makes this box square; f_2.d receives the sized modifier
            // together with skeletonColor().
            BoxKt.a(
                f_2.d(
                    s0_2.x(
                        s0_2.i(modifier, x0.e_2.a(DimenIds.skeletonSize, composer, 0)),
                        x0.e_2.a(DimenIds.skeletonSize, composer, 0),
                    ),
                    skeletonColor(),
                    null,
                    2,
                    null,
                ),
                composer,
                0,
            )
            // Matches the first row's composer.E(); placing it here makes the spacer and the
            // second row follow at column level rather than inside the first row.
            composer.t()

            // Spacer sized from DimenIds.skeletonSpacing through s0_2.i, the same call that
            // applies skeletonSize to the boxes.
            u0_2.a(
                s0_2.i(modifier, x0.e_2.a(DimenIds.skeletonSpacing, composer, 0)),
                composer,
                0,
            )

            // Second row: a wider skeleton line under its own shimmer.
            val secondShimmerModifier: Modifier = com.valentinilk.shimmer.i_2.a(
                s0_2.h(modifier, 0.0F, 1, null),
                h_2.a(shimmerBounds, null, composer, shimmerBoundsStable, 2),
                composer,
                (shimmerStable shl 3) or 6,
                0,
            )
            // The second row uses the same measurement arguments and block sequence as the first,
            // with its own key hash and local map read fresh from composer.
            val secondRowMeasure: L_2 = o0_2.b(arrangement.b(), alignment.l(), composer, 6)
            val compositeKeyHash3: Int = androidx.compose.runtime.g_2.a(composer, 0)
            val localMap3: androidx.compose.runtime.u_2 = composer.p()
            val materialized3: Modifier = i_2.e(composer, secondShimmerModifier)
            val nodeFactory3: Function0<androidx.compose.ui.node.g_2> = uiApplier.a()
            if (composer.j() == null) {
                androidx.compose.runtime.g_2.c()
            }
            composer.E()
            if (composer.f()) {
                composer.I(nodeFactory3)
            } else {
                composer.q()
            }
            val nodeComposer3: j_2 = C1_2.a(composer)
            C1_2.c(nodeComposer3, secondRowMeasure, uiApplier.c())
            C1_2.c(nodeComposer3, localMap3, uiApplier.e())
            val block3: Function2<androidx.compose.ui.node.g_2, Int, Unit> = uiApplier.b()
            if (nodeComposer3.f() || nodeComposer3.z() != compositeKeyHash3) {
                nodeComposer3.r(compositeKeyHash3)
                nodeComposer3.G(compositeKeyHash3, block3)
            }
            C1_2.c(nodeComposer3, materialized3, uiApplier.d())
            // Shares skeletonSize for the s0_2.i dimension with the first box but takes the s0_2.x
            // dimension from DimenIds.skeletonLineWidth, so only that side differs between the two
            // boxes.
            BoxKt.a(
                f_2.d(
                    s0_2.x(
                        s0_2.i(modifier, x0.e_2.a(DimenIds.skeletonSize, composer, 0)),
                        x0.e_2.a(DimenIds.skeletonLineWidth, composer, 0),
                    ),
                    skeletonColor(),
                    null,
                    2,
                    null,
                ),
                composer,
                0,
            )
            // Closes the second row; the next composer.t() closes the padded column, giving three
            // t() calls for the three composer.E() calls in renderCard.
            composer.t()

            composer.t()
            // Same l_2.M() guard as the opening l_2.U call, so l_2.T() runs under the same
            // condition.
            if (l_2.M()) {
                l_2.T()
            }
        }
    }
}
