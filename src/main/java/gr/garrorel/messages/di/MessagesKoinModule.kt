/*
 * Wires the messages feature for Koin. The two view models are built per request, but take their
 * use cases, mapper and SalesForce inbox repository from the scope with id "messages_scope_id", so
 * that scope must be open before either view model is resolved. Inside MessagesScope, Retrofit
 * yields CoralApi, which feeds MessagesRepositoryImpl and the three plain message use cases. The
 * four SalesForce use cases each wrap a SalesForceInboxRepository. Scoped objects live as long as
 * the scope instance, so both view models share them while it stays open.
 */
package gr.garrorel.messages.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.core.data.local.deleted_messages.dao.DeletedMessagesDao
import gr.garrorel.messages.data.MessagesRepositoryImpl
import gr.garrorel.messages.data.remote.CoralApi
import gr.garrorel.messages.domain.repositories.MessagesRepository
import gr.garrorel.messages.domain.usecases.DeleteMessageUseCase
import gr.garrorel.messages.domain.usecases.DeleteMessageUseCaseImpl
import gr.garrorel.messages.domain.usecases.GetMessageUseCase
import gr.garrorel.messages.domain.usecases.GetMessageUseCaseImpl
import gr.garrorel.messages.domain.usecases.GetMessagesUseCase
import gr.garrorel.messages.domain.usecases.GetMessagesUseCaseImpl
import gr.garrorel.messages.domain.usecases.salesforce.DeleteSalesForceMessageUseCase
import gr.garrorel.messages.domain.usecases.salesforce.DeleteSalesForceMessageUseCaseImpl
import gr.garrorel.messages.domain.usecases.salesforce.GetSalesForceMessageUseCase
import gr.garrorel.messages.domain.usecases.salesforce.GetSalesForceMessageUseCaseImpl
import gr.garrorel.messages.domain.usecases.salesforce.GetSalesForceMessagesUseCase
import gr.garrorel.messages.domain.usecases.salesforce.GetSalesForceMessagesUseCaseImpl
import gr.garrorel.messages.domain.usecases.salesforce.MarkSalesForceMessageAsReadUseCase
import gr.garrorel.messages.domain.usecases.salesforce.MarkSalesForceMessageAsReadUseCaseImpl
import gr.garrorel.messages.presentation.MessagesViewModel
import gr.garrorel.messages.presentation.details.MessageDetailsMapper
import gr.garrorel.messages.presentation.salesforce.SalesForceMessagesViewModel
import gr.garrorel.shellsmart.data.salesforce.SalesForceInboxRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

val messagesKoinModule = module {
    // The default dispatcher is chosen by a type qualifier on DefaultDispatcher, because the IO
    // dispatcher is bound to the same CoroutineDispatcher type and an unqualified get would not
    // tell them apart.
    viewModel {
        MessagesViewModel(
            defaultDispatcher = get<CoroutineDispatcher>(TypeQualifier(DefaultDispatcher::class)),
            getMessagesUseCase = getScope("messages_scope_id").get<GetMessagesUseCase>(),
            getMessageUseCase = getScope("messages_scope_id").get<GetMessageUseCase>(),
            deleteMessageUseCase = getScope("messages_scope_id").get<DeleteMessageUseCase>(),
            messageDetailsMapper = getScope("messages_scope_id").get<MessageDetailsMapper>(),
        )
    }
    // The SalesForce view model takes the inbox repository directly from the scope as well as
    // through the use cases, so it can use the repository without going through a use case.
    viewModel {
        SalesForceMessagesViewModel(
            defaultDispatcher = get<CoroutineDispatcher>(TypeQualifier(DefaultDispatcher::class)),
            getMessagesUseCase = getScope("messages_scope_id").get<GetSalesForceMessagesUseCase>(),
            getMessageUseCase = getScope("messages_scope_id").get<GetSalesForceMessageUseCase>(),
            markMessageReadUseCase = getScope("messages_scope_id").get<MarkSalesForceMessageAsReadUseCase>(),
            deleteMessageUseCase = getScope("messages_scope_id").get<DeleteSalesForceMessageUseCase>(),
            inboxRepository = getScope("messages_scope_id").get<SalesForceInboxRepository>(),
        )
    }
    // Every definition here is created once per scope instance and then reused. Closing the scope
    // drops these instances, and the next open builds fresh ones.
    scope<MessagesScope> {
        // The mapper does its work on the IO dispatcher and gets the application context from an
        // unqualified get.
        scoped {
            MessageDetailsMapper(
                ioDispatcher = get<CoroutineDispatcher>(TypeQualifier(IODispatcher::class)),
                applicationContext = get(),
            )
        }
        scoped<DeleteMessageUseCase> {
            DeleteMessageUseCaseImpl(
                repository = get<MessagesRepository>()
            )
        }
        scoped<GetMessagesUseCase> {
            GetMessagesUseCaseImpl(
                repository = get<MessagesRepository>()
            )
        }
        scoped<GetMessageUseCase> {
            GetMessageUseCaseImpl(
                repository = get<MessagesRepository>()
            )
        }
        // The repository joins the remote CoralApi with the local DeletedMessagesDao and runs on
        // the IO dispatcher. All three plain message use cases resolve this one scoped instance.
        scoped<MessagesRepository> {
            MessagesRepositoryImpl(
                ioDispatcher = get<CoroutineDispatcher>(TypeQualifier(IODispatcher::class)),
                coralApi = get<CoralApi>(),
                deletedMessagesDao = get<DeletedMessagesDao>(),
            )
        }
        // CoralApi is built lazily, the first time the repository is resolved within a scope
        // instance, so each scope instance gets its own Retrofit proxy.
        scoped {
            provideCoralApi(
                retrofit = get<Retrofit>(),
            )
        }
        scoped<GetSalesForceMessagesUseCase> {
            GetSalesForceMessagesUseCaseImpl(inboxRepository = get<SalesForceInboxRepository>())
        }
        scoped<GetSalesForceMessageUseCase> {
            GetSalesForceMessageUseCaseImpl(inboxRepository = get<SalesForceInboxRepository>())
        }
        scoped<MarkSalesForceMessageAsReadUseCase> {
            MarkSalesForceMessageAsReadUseCaseImpl(inboxRepository = get<SalesForceInboxRepository>())
        }
        scoped<DeleteSalesForceMessageUseCase> {
            DeleteSalesForceMessageUseCaseImpl(inboxRepository = get<SalesForceInboxRepository>())
        }
    }
}

/**
 * Retrofit.create returns a dynamic proxy that turns the annotated methods of CoralApi into HTTP
 * calls through the given Retrofit configuration.
 */
private fun provideCoralApi(
    retrofit: Retrofit,
): CoralApi = retrofit.create(CoralApi::class.java)
