/*
 * Extension helpers that let activities and fragments record screen views and events in Firebase
 * Analytics. Screen views go through setCurrentScreen with the given name. Events use the category
 * as the event name, with the action under "actionName" and an optional "parameters" entry, the
 * same bundle layout FirebaseEventLogger uses. Resource-id overloads resolve their strings on the
 * screen itself before logging, and fragment forms do nothing while the fragment has no context.
 * The file-level JvmName keeps the Java facade class named LoggingExtensionsKt, instead of the
 * default, which would append another Kt.
 */
@file:JvmName("LoggingExtensionsKt")

package gr.garrorel.shellsmart

import android.app.Activity
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

fun Activity.logScreenToFirebase(name: String) {
    // Passes null as the class override, so Firebase records the activity's own class name
    // alongside the given screen name.
    FirebaseAnalytics.getInstance(this).setCurrentScreen(this, name, null)
}

fun Activity.logEventToFirebase(category: String, action: String) {
    FirebaseAnalytics.getInstance(this).logEvent(category, Bundle().apply {
        putString("actionName", action)
    })
}

fun Fragment.logScreenToFirebase(name: String) {
    // Returning on a null context drops the log for a detached fragment instead of throwing.
    val context = this.context ?: return

    // The screen is attributed to the host activity, because setCurrentScreen takes an Activity
    // rather than a fragment.
    FirebaseAnalytics.getInstance(context).setCurrentScreen(activity as Activity, name, null)
}

fun Fragment.logEventToFirebase(category: String, action: String) {
    val context = this.context ?: return

    FirebaseAnalytics.getInstance(context).logEvent(category, Bundle().apply {
        putString("actionName", action)
    })
}

/**
 * Resolves the name from the activity's resources first, so the logged screen name is the
 * localized text, not the id.
 */
fun Activity.logScreenToFirebase(@StringRes nameResource: Int) {
    FirebaseAnalytics.getInstance(this)
        .setCurrentScreen(this, getString(nameResource), null)
}

fun Activity.logEventToFirebase(categoryResource: Int, actionResource: Int) {
    FirebaseAnalytics.getInstance(this).logEvent(getString(categoryResource), Bundle().apply {
        putString("actionName", getString(actionResource))
    })
}

fun Fragment.logScreenToFirebase(@StringRes nameResource: Int) {
    val context = this.context ?: return

    val analytics = FirebaseAnalytics.getInstance(context)
    // Fragment.getString needs an attached fragment, which the context check above has just
    // confirmed.
    val name = getString(nameResource)
    analytics.setCurrentScreen(activity as Activity, name, null)
}

fun Fragment.logEventToFirebase(@StringRes categoryResource: Int, @StringRes actionResource: Int) {
    val context = this.context ?: return

    FirebaseAnalytics.getInstance(context).logEvent(getString(categoryResource), Bundle().apply {
        putString("actionName", getString(actionResource))
    })
}

fun Fragment.logEventToFirebase(
    @StringRes categoryResource: Int,
    @StringRes actionResource: Int,
    @StringRes parameterResource: Int
) {
    val context = this.context ?: return

    FirebaseAnalytics.getInstance(context).logEvent(getString(categoryResource), Bundle().apply {
        putString("actionName", getString(actionResource))
        putString("parameters", getString(parameterResource))
    })
}

/**
 * Unlike the resource overload above, the parameter text is sent exactly as given, with no
 * resource lookup.
 */
fun Fragment.logEventToFirebase(
    @StringRes categoryResource: Int,
    @StringRes actionResource: Int,
    parameter: String
) {
    val context = this.context ?: return

    FirebaseAnalytics.getInstance(context).logEvent(getString(categoryResource), Bundle().apply {
        putString("actionName", getString(actionResource))
        putString("parameters", parameter)
    })
}

// Forms that take the screen as their first argument; each hands over to the receiver form above.
// Their JVM names differ from the receiver forms, which compile to the same signatures.
@JvmName("logScreenOf") fun logScreenToFirebase(activity: Activity, name: String) = activity.logScreenToFirebase(name)

@JvmName("logScreenOf") fun logScreenToFirebase(activity: Activity, @StringRes nameResource: Int) = activity.logScreenToFirebase(nameResource)

@JvmName("logScreenOf") fun logScreenToFirebase(fragment: Fragment, @StringRes nameResource: Int) = fragment.logScreenToFirebase(nameResource)

@JvmName("logEventOf") fun logEventToFirebase(activity: Activity, category: String, action: String) =
    activity.logEventToFirebase(category, action)

@JvmName("logEventOf") fun logEventToFirebase(activity: Activity, @StringRes categoryResource: Int, @StringRes actionResource: Int) =
    activity.logEventToFirebase(categoryResource, actionResource)

@JvmName("logEventOf") fun logEventToFirebase(fragment: Fragment, @StringRes categoryResource: Int, @StringRes actionResource: Int) =
    fragment.logEventToFirebase(categoryResource, actionResource)

@JvmName("logEventOf") fun logEventToFirebase(
    fragment: Fragment,
    @StringRes categoryResource: Int,
    @StringRes actionResource: Int,
    @StringRes parameterResource: Int
) = fragment.logEventToFirebase(categoryResource, actionResource, parameterResource)

/**
 * The parameter here is nullable, and orEmpty turns null into an empty string, so the event is
 * still logged with an empty "parameters" entry rather than skipped.
 */
@JvmName("logEventOf") fun logEventToFirebase(fragment: Fragment, @StringRes categoryResource: Int, @StringRes actionResource: Int, parameter: String?) =
    fragment.logEventToFirebase(categoryResource, actionResource, parameter.orEmpty())
