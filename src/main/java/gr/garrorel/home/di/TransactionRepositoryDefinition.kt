package gr.garrorel.home.di

import gr.garrorel.home.data.TransactionRepositoryImpl
import gr.garrorel.home.domain.repositories.TransactionRepository
import org.koin.core.definition.Definition

// Wraps the core module's TransactionRepository for the home module
val TransactionRepositoryDefinition: Definition<TransactionRepository> = {
    TransactionRepositoryImpl(transactionRepository = get())
}
