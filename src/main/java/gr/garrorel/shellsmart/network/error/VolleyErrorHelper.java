/*
 * getMessage sorts a Volley error into timeout, server or auth failure, network problem, or
 * anything else, and returns a string resource for each. The exception is server and auth
 * failures, which go to handleServerError; it may return a message taken from the response body. A
 * null context gives an empty string.
 */
package gr.garrorel.shellsmart.network.error;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gr.garrorel.shellsmart.R;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Returns appropriate message which is to be displayed to the user
 * against the specified error object.
 */
public class VolleyErrorHelper {

    /**
     * Determines whether the error is related to network
     */
    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError);
    }

    /**
     * Determines whether the error is related to server
     */
    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }

    public static String getMessage(Object error, Context context) {

        if (context == null) {
            return "";
        }

        // A timeout is reported as the server being down.
        if (error instanceof TimeoutError) {
            return context.getResources().getString(R.string.generic_server_down);
        } else if (isServerProblem(error)) {
            return handleServerError(error, context);
        } else if (isNetworkProblem(error)) {
            return context.getResources().getString(R.string.no_internet);
        }

        return context.getResources().getString(R.string.generic_error);
    }

    /**
     * Handles the server error, tries to determine whether to show a stock message or to
     * show a message retrieved from the server.
     */
    private static String handleServerError(Object error, Context context) {
        // Only reached with a ServerError or AuthFailureError, both of which are VolleyError
        // types.
        VolleyError volleyError = (VolleyError) error;

        NetworkResponse response = volleyError.networkResponse;

        if (response != null) {
            // For 404, 422 and 401 the body is read as a JSON object of string pairs; a body of
            // {"Error":"Card expired"} returns "Card expired".
            switch (response.statusCode) {
                case 404:
                case 422:
                case 401:
                    try {
                        Type type = new TypeToken<Map<String, String>>() {
                        }.getType();
                        Map<String, String> errorHashMap = (new Gson()).fromJson(
                                new String(response.data), type);
                        if (errorHashMap != null && errorHashMap.containsKey("Error")) {
                            return errorHashMap.get("Error");
                        }
                    } catch (Exception e) {
                        // A body that cannot be parsed falls back to the server-down message.
                        return context.getResources().getString(R.string.generic_server_down);
                    }

                    // With no "Error" key or an empty body, Volley's own message is returned,
                    // which may be null.
                    return volleyError.getMessage();
                default:
                    // Any other status code is shown as the server being down.
                    return context.getResources().getString(R.string.generic_server_down);
            }
        }

        // Without a response, for example an auth failure raised before any reply, the generic
        // error is shown.
        return context.getResources().getString(R.string.generic_error);
    }
}
