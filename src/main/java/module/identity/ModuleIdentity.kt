/*
 * Supplies a fixed module id through IdProvider.
 */
package module.identity

import module.IdProvider

public class ModuleIdentity : IdProvider {
    private val moduleId: String = "Id-Module"
    override fun getId(): String = moduleId
}
