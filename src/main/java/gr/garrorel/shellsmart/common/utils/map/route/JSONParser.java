package gr.garrorel.shellsmart.common.utils.map.route;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

public class JSONParser {

    /**
     * Fetches the response body of the given url with an HTTP GET request.
     */
    public String getJSONFromUrl(String url) {
        InputStream is = null;
        HttpURLConnection conn = null;
        String result = "";
        // Making HTTP request
        try {
            URL url_ = new URL(url);
            conn = (HttpURLConnection) url_.openConnection();
            is = new BufferedInputStream(conn.getInputStream());

        } catch (Exception e) {
            // If the connection fails, is stays null. The read below then throws and is logged, so
            // the method returns "" instead of throwing.
            Timber.e(e.toString());
        }
        //read the result from the server
        try {
            // The body is decoded as UTF-8. Each line gets a trailing "\n", so a successful
            // read never returns null.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
            result = sb.toString();
            is.close();
        } catch (Exception e) {
            Timber.e("Buffer ErrorError converting result " + e.toString());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        Timber.d("route planner = %s", result);
        // return JSON String
        return result;
    }
}
