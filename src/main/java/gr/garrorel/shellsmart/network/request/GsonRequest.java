/*
 * Sends a Volley GET, decodes the JSON reply into the given class with Gson and hands it to the
 * listener. The headers are built once in the constructor: for a logged-in profile, they carry the
 * "X-Token" access token and an empty "Accept-Encoding". parseNetworkResponse decodes, logs and
 * parses the body, and three kinds of failure become VolleyErrors for the error listener.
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

public class GsonRequest<T> extends Request<T> {
    private String TAG = GsonRequest.class.getSimpleName();
    private final HashMap<String, String> headersRequestHashMap = new HashMap<String, String>();
    private final Gson mGson;
    private final Class<T> mClazz;
    private final Response.Listener<T> mListener;

    private static final String PROTOCOL_CHARSET = "utf-8";
    private static final String PROTOCOL_CONTENT_TYPE =
            String.format("application/json; charset=%s", PROTOCOL_CHARSET);

    public GsonRequest(String url, Class<T> clazz, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        mClazz = clazz;
        mListener = listener;
        mGson = new Gson();

        // The login state is sampled once, so the request keeps the headers of the moment it was
        // built.
        if (ProfileTable.isLogged()) {
            headersRequestHashMap.put("X-Token", ProfileTable.getProfile().accessToken);
            // The empty Accept-Encoding value is set only together with the token; a request
            // without a login carries neither header.
            headersRequestHashMap.put("Accept-Encoding", "");

            Timber.d("HEADERS: " + headersRequestHashMap.keySet().toString());
        }
    }


    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headersRequestHashMap;
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response's Content-Type header, with Volley's default
            // used when the header names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            Timber.d("------------------------------------------");
            Timber.d("**************** RESPONSE ****************");
            Timber.d(json);
            Timber.d("------------------------------------------");

            // The cache entry lets Volley store the reply according to its cache headers.
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);

            // An empty body makes Gson return null, which is delivered to the listener as a
            // successful null response.
            return Response.success(mGson.fromJson(json, mClazz), cacheEntry);
        } catch (UnsupportedEncodingException e) {
            return Response.error(new VolleyError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new VolleyError(e));
        } catch(NegativeArraySizeException e){
            return Response.error(new VolleyError(e));
        }
    }
}
