/*
 * Concrete HelpLinks that overrides nothing, so every link is empty.
 */
package app.membership

class EmptyHelpLinks : HelpLinks()
