/*
 * Posts every emitted category list to the given live data with postValue, so emissions from
 * background threads reach observers. Quick posts may merge into the last one.
 */
package gr.garrorel.home.presentation

import androidx.lifecycle.MutableLiveData
import gr.garrorel.home.domain.entities.Category
import kotlinx.coroutines.flow.FlowCollector

private class PresentCategoriesCollector(
    private val liveData: MutableLiveData<List<Category>>
) : FlowCollector<List<Category>> {

    override suspend fun emit(value: List<Category>) {
        liveData.postValue(value)
    }
}
