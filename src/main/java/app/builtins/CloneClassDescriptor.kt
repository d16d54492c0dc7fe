/*
 * Declares one function named clone for the containing class: each call to j builds a fresh
 * functionDescriptor from m() and cloneName, runs R0 on it, and returns it as a one-element list.
 */
package app.builtins

import HB.f_2
import NB.n_2
import YA.E_2
import YA.e_2
import YA.h0_2
import YA.t_2
import YA.z_2
import YA.b_2
import ZA.h_2
import EB.e_2 as EbE2
import bB.O_2

/**
 * Member scope declaring a 'clone' function for the containing class.
 */
class CloneClassDescriptor(
    storageManager: n_2,
    containingClass: e_2
) : f_2(storageManager, containingClass) {

    companion object {
        val cloneName: xB.f_2 = xB.f_2.l("clone")
    }

    override fun j(): List<z_2> {
        val functionDescriptor = O_2.l1(
            m(),
            h_2.b0.b(),
            cloneName,
            b_2.a_2.DECLARATION,
            h0_2.a
        )

        // R0 runs before the return, so the list never holds a descriptor that skipped this step.
        functionDescriptor.R0(
            null,
            m().J0(),
            emptyList(),
            emptyList(),
            emptyList(),
            EbE2.m(m()).i(),
            E_2.OPEN,
            t_2.c
        )

        return listOf(functionDescriptor)
    }
}
