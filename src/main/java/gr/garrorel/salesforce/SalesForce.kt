/*
 * Gives a static entry point whose companion object implements Methods by passing each
 * profile-attribute and contact-key call unchanged to MethodsImpl's companion. InitializerDetails
 * groups the configuration values handed to init.
 */
package gr.garrorel.salesforce

import android.content.Context

import gr.garrorel.salesforce.methods.Methods
import gr.garrorel.salesforce.methods.MethodsImpl

@Suppress("unused")
class SalesForce {
    data class InitializerDetails(
        val debug: Boolean,
        val accessToken: String,
        val appId: String,
        val mId: String,
        val cloudServerUrl: String,
        val fcmSenderId: String,
        val notificationIcon: Int
    )


    companion object : Methods {
        private val delegate = MethodsImpl.Companion


        // Currently performs no initialization.
        @JvmStatic
        fun init(
            applicationContext: Context,
            initializerDetails: InitializerDetails
        ) {

        }


        @Throws(InterruptedException::class)
        override fun clearProfileAttribute(key: String){
            delegate.clearProfileAttribute(key)
        }

        @Throws(InterruptedException::class)
        override fun clearProfileAttributes(attributes:List<String>){
            delegate.clearProfileAttributes(attributes)
        }

        /**
         * Both accessors go straight to the delegate's property, so the facade keeps no contact
         * key of its own.
         */
        override var contactKey: String
            @Throws(InterruptedException::class)
            get() = delegate.contactKey
            @Throws(InterruptedException::class)
            set(key) {
                delegate.contactKey = key
            }

        @Throws(InterruptedException::class)
        override fun setProfileAttribute(key: String, value:String){
            delegate.setProfileAttribute(key, value)
        }

        @Throws(InterruptedException::class)
        override fun setProfileAttributes(attributesMap: Map<String, String>){
            delegate.setProfileAttributes(attributesMap)
        }
    }
}
