/*
 * Wraps a lambda as a LiveData Observer and, through FunctionAdapter, makes it compare and hash by
 * that lambda.
 */
package gr.garrorel.account.presentation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AccountViewModelObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter
{
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Equality depends only on the wrapped function, so two separate wrappers around the same
    // lambda are equal.
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
