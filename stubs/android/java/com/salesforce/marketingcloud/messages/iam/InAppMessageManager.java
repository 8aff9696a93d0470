// Stand-in for the outside library Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud),
// written for this app from the app's own calls; it is not the real library. It has no server.
package com.salesforce.marketingcloud.messages.iam;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In-app messages. A message arrives through {@link #handleMessage} (what a sync delivers); the
 * registered {@link EventListener} decides whether it is shown now. One message is shown at a
 * time, as a dialog over the resumed activity (or the next one to resume); others wait their
 * turn. Dismissing the dialog closes the message.
 */
public final class InAppMessageManager {

    /** Hears about in-app messages being shown and closed. */
    public interface EventListener {
        /** Asked for each arriving message; false keeps it from being shown now. */
        boolean shouldShowMessage(InAppMessage message);

        void didShowMessage(InAppMessage message);

        void didCloseMessage(InAppMessage message);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Application application;
    private final Application.ActivityLifecycleCallbacks activityCallbacks;

    /** Every message received, by id, so showMessage can find it. */
    private final Map<String, InAppMessage> received = new LinkedHashMap<>();
    private final Deque<InAppMessage> queue = new ArrayDeque<>();
    private EventListener listener;
    private InAppMessage displayed;
    /** Main thread only. */
    private Activity resumedActivity;
    private AlertDialog dialog;

    public InAppMessageManager(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.application = applicationContext instanceof Application ? (Application) applicationContext : null;
        this.activityCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = activity;
                presentDisplayed();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumedActivity == activity) {
                    resumedActivity = null;
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The message stays displayed and is presented again over the next activity.
                if (dialog != null && dialog.getOwnerActivity() == activity) {
                    AlertDialog old = dialog;
                    dialog = null;
                    old.setOnDismissListener(null);
                    old.dismiss();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        };
        if (application != null) {
            application.registerActivityLifecycleCallbacks(activityCallbacks);
        }
    }

    /** Sets (or with null, removes) the listener. */
    public synchronized void setInAppMessageListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Takes an arriving message. It is shown (or queued behind the one shown) unless the
     * listener's shouldShowMessage returns false; a refused message can be shown later with
     * showMessage.
     */
    public void handleMessage(InAppMessage message) {
        EventListener current;
        synchronized (this) {
            received.put(message.id(), message);
            current = listener;
        }
        if (current == null || current.shouldShowMessage(message)) {
            show(message);
        }
    }

    /** Shows the received message with this id (queued behind the one shown); unknown ids are ignored. */
    public void showMessage(String messageId) {
        InAppMessage message;
        synchronized (this) {
            message = received.get(messageId);
        }
        if (message != null) {
            show(message);
        }
    }

    /** Closes the message shown, if any, and shows the next queued one. */
    public void closeMessage() {
        InAppMessage closed;
        EventListener current;
        synchronized (this) {
            closed = displayed;
            displayed = null;
            current = listener;
        }
        if (closed == null) {
            return;
        }
        mainHandler.post(this::dismissDialog);
        if (current != null) {
            current.didCloseMessage(closed);
        }
        InAppMessage next;
        synchronized (this) {
            next = displayed == null ? queue.poll() : null;
        }
        if (next != null) {
            show(next);
        }
    }

    private void show(InAppMessage message) {
        EventListener current;
        synchronized (this) {
            if (message.equals(displayed)) {
                return;
            }
            if (displayed != null) {
                if (!queue.contains(message)) {
                    queue.add(message);
                }
                return;
            }
            queue.remove(message);
            displayed = message;
            current = listener;
        }
        mainHandler.post(this::presentDisplayed);
        if (current != null) {
            current.didShowMessage(message);
        }
    }

    /** Main thread: puts the displayed message in a dialog over the resumed activity. */
    private void presentDisplayed() {
        InAppMessage message;
        synchronized (this) {
            message = displayed;
        }
        if (message == null || dialog != null || resumedActivity == null || resumedActivity.isFinishing()) {
            return;
        }
        AlertDialog newDialog = new AlertDialog.Builder(resumedActivity)
                .setTitle(message.title())
                .setMessage(message.body())
                .setPositiveButton(android.R.string.ok, null)
                .create();
        newDialog.setOwnerActivity(resumedActivity);
        newDialog.setOnDismissListener(d -> {
            dialog = null;
            closeMessage();
        });
        dialog = newDialog;
        newDialog.show();
    }

    /** Main thread. */
    private void dismissDialog() {
        if (dialog != null) {
            AlertDialog old = dialog;
            dialog = null;
            old.setOnDismissListener(null);
            old.dismiss();
        }
    }

    /** Stops following activities and drops every message; used when the SDK is torn down. */
    public void release() {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(activityCallbacks);
        }
        synchronized (this) {
            received.clear();
            queue.clear();
            displayed = null;
            listener = null;
        }
        mainHandler.post(this::dismissDialog);
    }
}
