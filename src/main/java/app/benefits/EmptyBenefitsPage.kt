/*
 * BenefitsPageBase subclass that adds no members or behaviour of its own.
 */
package app.benefits

class EmptyBenefitsPage : BenefitsPageBase() {
}
