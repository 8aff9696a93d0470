/*
 * Exposes the Methods contract as static calls by having the companion object implement the
 * interface. Each member runs runBlocking around suspendCoroutine, so the calling thread waits
 * until that continuation is resumed.
 */
package gr.garrorel.salesforce.methods

import kotlinx.coroutines.runBlocking
import kotlin.coroutines.suspendCoroutine

class MethodsImpl {
    /**
     * A companion object can implement an interface, so MethodsImpl needs no instance and holds no
     * state.
     */
    companion object : Methods {
        @JvmStatic
        override var contactKey: String
            @Throws(InterruptedException::class)
            get() = runBlocking {
                suspendCoroutine<String> { }
            }
            @Throws(InterruptedException::class)
            set(key) = runBlocking {
                suspendCoroutine<Unit> { }
            }

        @JvmStatic
        @Throws(InterruptedException::class)
        override fun setProfileAttribute(key: String, value: String) {
            // runBlocking throws InterruptedException if the waiting thread is interrupted, which
            // is why each member declares it.
            runBlocking {
                suspendCoroutine<Unit> { }
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        override fun setProfileAttributes(attributesMap: Map<String, String>) {
            runBlocking {
                suspendCoroutine<Unit> { }
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        override fun clearProfileAttribute(key: String) {
            runBlocking {
                suspendCoroutine<Unit> { }
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        override fun clearProfileAttributes(attributes: List<String>) {
            runBlocking {
                suspendCoroutine<Unit> { }
            }
        }
    }
}
