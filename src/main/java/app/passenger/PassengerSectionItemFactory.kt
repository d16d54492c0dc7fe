/*
 * Creates the UI component for one passenger section. The mapper converts the passenger model, and
 * the string resources are passed straight through to the component.
 */
package app.passenger

import passengers.PassengerSectionItemUiComponent
import passengers.PassengerSectionUiModelMapper
import passengers.PassengerUiModel
import app.locale2.StringResources

class PassengerSectionItemFactory(
    private val passengerSectionUiModelMapper: PassengerSectionUiModelMapper,
    private val itemIdFactory: PassengerIdFactory,
    private val stringProvider: StringResources
) {

    fun createSectionItem(model: PassengerUiModel) =
        PassengerSectionItemUiComponent(passengerSectionUiModelMapper.map(model), stringProvider)
            .withIdentifier(
                model.let(itemIdFactory::createPassengerId)
                    .hashCode()
                    .toLong()
            )
}
