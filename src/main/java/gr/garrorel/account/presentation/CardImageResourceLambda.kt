/*
 * For a non-null account, asks the view model for the user's country and picks the card image,
 * then posts the drawable resource into the given MediatorLiveData from a coroutine on the default
 * dispatcher.
 */
package gr.garrorel.account.presentation

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import gr.garrorel.account.domain.entities.Account
import gr.garrorel.shellsmart.R
import kotlinx.coroutines.launch

internal class CardImageResourceLambda(
    private val viewModel: AccountViewModel,
    private val target: MediatorLiveData<Int>
) : (Account?) -> Unit {

    override fun invoke(account: Account?) {
        viewModel.viewModelScope.launch(viewModel.defaultDispatcher) {
            // A null account still launches the coroutine but posts nothing, so the target keeps
            // its previous image.
            if (account == null) return@launch
            val country = viewModel.getUserCountryUseCase()
            // Every country currently uses the same card image
            val drawableRes = when {
                country == "gr" -> R.drawable.ic_home_card
                country == "cy" -> R.drawable.ic_home_card
                else -> R.drawable.ic_home_card
            }
            target.postValue(drawableRes)
        }
    }
}
