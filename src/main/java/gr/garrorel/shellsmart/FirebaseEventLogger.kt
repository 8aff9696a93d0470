/*
 * Sends analytics events to Firebase Analytics for the domain EventLogger interface, taking string
 * resource ids and resolving them through the Application. Each overload uses the category text as
 * the Firebase event name and puts the action text under "actionName". The two three-argument
 * overloads add a "parameters" entry, taken from either a resource or a literal string.
 */
package gr.garrorel.shellsmart

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import gr.garrorel.shellsmart.domain.EventLogger

class FirebaseEventLogger(private val application: Application): EventLogger {
    /**
     * Obtained once at construction and reused for every event this logger sends.
     */
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(application)

    override fun logEvent(categoryResource: Int, actionResource: Int) {
        val category = application.getString(categoryResource)
        val action = application.getString(actionResource)

        firebaseAnalytics.logEvent(category, Bundle().apply {
            putString("actionName", action)
        })
    }

    override fun logEvent(categoryResource: Int, actionResource: Int, parameterResource: Int) {
        val category = application.getString(categoryResource)
        val action = application.getString(actionResource)
        val parameters = application.getString(parameterResource)

        firebaseAnalytics.logEvent(category, Bundle().apply {
            putString("actionName", action)
            putString("parameters", parameters)
        })
    }

    override fun logEvent(categoryResource: Int, actionResource: Int, parameter: String) {
        val category = application.getString(categoryResource)
        val action = application.getString(actionResource)

        firebaseAnalytics.logEvent(category, Bundle().apply {
            putString("actionName", action)
            putString("parameters", parameter)
        })
    }
}
