/*
 * Sends a Volley POST with the given map as a form-encoded body and turns the JSON reply into an
 * instance of the given class with Gson. The constructor fixes the headers once: when ProfileTable
 * reports a logged-in user, the profile's access token goes into an "X-Token" header. While
 * sending, Volley calls getHeaders and getParams, then parseNetworkResponse, and deliverResponse
 * with the parsed object.
 */
package gr.garrorel.shellsmart.network.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import gr.garrorel.shellsmart.database.profile.ProfileTable;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class GsonPostRequest<T> extends Request<T> {
    private String TAG = GsonRequest.class.getSimpleName();
    private final HashMap<String, String> headersRequestHashMap = new HashMap<String, String>();
    private final Gson mGson;
    private final Class<T> mClazz;
    private final Response.Listener<T> mListener;
    private Map<String, String> postParamsHashMap;

    private static final String PROTOCOL_CONTENT_TYPE = "application/x-www-form-urlencoded";

    public GsonPostRequest(String url, Class<T> clazz, Response.Listener<T> listener,
                           Response.ErrorListener errorListener,
                           Map<String, String> postParamsHashMap) {
        super(Method.POST, url, errorListener);
        mClazz = clazz;
        mListener = listener;
        mGson = new Gson();
        this.postParamsHashMap = postParamsHashMap;
        // The token is read once, at construction, so a request built before login or kept after
        // logout still carries the header state of that moment.
        if (ProfileTable.isLogged()) {
            headersRequestHashMap.put("X-Token", ProfileTable.getProfile().accessToken);
            Timber.d("HEADERS: " + headersRequestHashMap.keySet().toString());
        }
    }


    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headersRequestHashMap;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley URL-encodes this map into the body; a null or empty map means no body is sent.
        return postParamsHashMap;
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is decoded with the charset named in the Content-Type header, or with
            // Volley's default when none is given.
            String json = new String(
                    response.data, HttpHeaderParser.parseCharset(response.headers));

            Timber.d("=============== RESPONSE =================");
            Timber.d(json);

            // The cache entry lets Volley store the reply according to its cache headers.
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);

            // An empty body makes Gson return null, which is delivered to the listener as a
            // successful null response.
            return Response.success(
                    mGson.fromJson(json, mClazz), cacheEntry);
        } catch (UnsupportedEncodingException e) {
            return Response.error(new VolleyError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new VolleyError(e));
        }
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }
}
