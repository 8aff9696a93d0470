/*
 * Creates a FeedbackViewModel from the profile repository, the feedback repository and the
 * feedback transactions webview repository, each resolved by type from the Koin scope.
 */
package gr.garrorel.home.di

import gr.garrorel.home.presentation.feedback.FeedbackViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val FeedbackViewModelDefinition: Function2<Scope, DefinitionParameters, FeedbackViewModel>
    get() = { scope, _ ->
        FeedbackViewModel(
            profileRepository = scope.get(),
            feedbackRepo = scope.get(),
            feedbackTransactionsWebviewRepository = scope.get()
        )
    }
