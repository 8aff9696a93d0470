/*
 * Fetches a driving route between two points from the Google Directions web service and draws it
 * on a GoogleMap, marking stations that lie near the path. drawRoute removes earlier drawings,
 * stores the map and Context, builds the request URL and starts connectAsyncTask. That task shows
 * a progress dialog, downloads the JSON through JSONParser off the main thread, then calls
 * drawPath and finally notifies the IRouteCallback. Route drawings are kept in lists for
 * clearRoute, while station markers live in allMarkers.
 */
package gr.garrorel.shellsmart.common.utils.map.route;

import android.app.ProgressDialog;
import android.content.Context;
import android.core.common.utils.common.string.StringUtils;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.common.utils.AndroidUtils;
import gr.garrorel.shellsmart.network.parser.home.stations.Stations;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class Route {

    /**
     * Maps each station marker added by drawPath to its station. It is emptied only at the start
     * of drawRoute, not by clearRoute.
     */
    private HashMap<Marker, Stations> allMarkers = new HashMap<>();
    /**
     * context, mMap and lang are set by each drawRoute call and read later by the task and
     * drawPath. A new call made before an earlier task finishes makes that task use the newer
     * values.
     */
    private Context context;
    private GoogleMap mMap;
    private String lang;

    private List<Polyline> polyLines = new ArrayList<>();
    private List<Marker> routeMarkers = new ArrayList<>();
    private List<Circle> routeCircles = new ArrayList<>();

    @NonNull
    private final IRouteCallback callback;

    public Route(@NonNull IRouteCallback callback) {
        this.callback = callback;
    }

    /**
     * f asks for one marker per route step. A null stationList means no station markers are drawn.
     */
    public void drawRoute(GoogleMap googleMap, Context mContext, LatLng mLatlngSrc, LatLng mLatlngDest, boolean f, String lang, List<Stations> stationList) {
        mMap = googleMap;
        context = mContext;
        for (Marker stationMarker : allMarkers.keySet()) {
            stationMarker.remove();
        }
        allMarkers.clear();
        clearRoute();
        // This must come before makeURL, which reads the lang field rather than a parameter.
        this.lang = lang;
        String url = makeURL(mLatlngSrc.latitude, mLatlngSrc.longitude, mLatlngDest.latitude, mLatlngDest.longitude,
                "driving", mContext.getString(R.string.google_routes_api_key));
        // Returns at once; the route is drawn and the callback fires later, in onPostExecute on
        // the main thread.
        new connectAsyncTask(stationList, url, f).execute();
    }


    /**
     * This method constructs the address of the google directions service and returns this address as a string.
     */
    private String makeURL(double srcLat, double srcLng, double destLat, double destLng, String mode, String directionsApiKey) {
        StringBuilder urlString = new StringBuilder();
        if (mode == null) {
            mode = "driving";
        }
        urlString.append("https://maps.googleapis.com/maps/api/directions/json");
        urlString.append("?origin=");
        urlString.append(Double.toString(srcLat));
        urlString.append(",");
        urlString.append(Double.toString(srcLng));
        urlString.append("&destination=");
        urlString.append(Double.toString(destLat));
        urlString.append(",");
        urlString.append(Double.toString(destLng));
        urlString.append("&sensor=false&mode=");
        urlString.append(mode);

        // alternatives=true asks for several routes, but drawPath only draws the first.
        urlString.append("&alternatives=true&language=");
        urlString.append(lang);
        urlString.append("&key=");
        urlString.append(directionsApiKey);

        // The api key is left out of the log
        Timber.i("DIRECTION URL for the route planner: %s", urlString.substring(0, urlString.lastIndexOf("&key=")));

        return urlString.toString();
    }

    /**
     * Removes the route lines, end circle, end marker and step markers from the map and empties
     * their lists. Station markers in allMarkers are left alone.
     */
    private void clearRoute() {
        for (Polyline polylineFinal : polyLines) {
            polylineFinal.remove();
        }
        polyLines.clear();
        for (Marker routeMarker : routeMarkers) {
            routeMarker.remove();
        }
        routeMarkers.clear();
        for (Circle routeCircle : routeCircles) {
            routeCircle.remove();
        }
        routeCircles.clear();
    }

    // decode google's encoded polyline representation
    private List<LatLng> decodePoly(String encValue) {
        List<LatLng> polylineChangeList = new ArrayList<>();
        int index = 0, len = encValue.length();
        int lat = 0, lng = 0;

        // Each value is stored as 5-bit chunks, low chunk first, with each character being the
        // chunk plus 63. A chunk of 0x20 or more means another chunk follows. The sum is
        // zigzag-decoded: 4 becomes 2, and odd 3 becomes ~1 = -2. Values are deltas from the
        // previous point in 1e-5 degrees, so a running lat of 3850000 gives 38.5.
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                b = encValue.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dLat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dLat;

            shift = 0;
            result = 0;
            do {
                b = encValue.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dLng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dLng;

            LatLng p = new LatLng((((double) lat / 1E5)),
                    (((double) lng / 1E5)));
            polylineChangeList.add(p);
        }

        return polylineChangeList;
    }

    private void drawPath(List<Stations> stationList, String result, boolean f) {
        try {
            // Removes drawings from any earlier fetch before drawing this one.
            clearRoute();
            // Tranform the string into a json object
            final JSONObject json = new JSONObject(result);
            // Any parse problem throws JSONException and ends in the catch without a route drawn.
            // This includes the empty string JSONParser returns after a failed request and an
            // empty routes array.
            JSONArray routeArray = json.getJSONArray("routes");
            // Only the first route and its first leg are used.
            JSONObject routes = routeArray.getJSONObject(0);
            JSONObject overviewPolylines = routes.getJSONArray("legs").getJSONObject(0);

            List<LatLng> path = new ArrayList<>();
            List<List<LatLng>> pathLists = new ArrayList<>();
            if (overviewPolylines != null) {
                JSONArray steps = overviewPolylines.getJSONArray("steps");
                if (steps != null) {
                    for (int i = 0; i < steps.length(); i++) {
                        String encodedString = steps.getJSONObject(i).getJSONObject("polyline")
                                .getString("points");
                        // Each step's polyline is decoded with PolyUtil, and the decoded steps are
                        // joined in order into one path.
                        List<LatLng> listPoly = PolyUtil.decode(encodedString);
                        pathLists.add(listPoly);
                    }
                }

                for (List<LatLng> pathList : pathLists) {
                    path.addAll(pathList);
                }
            }
            List<Stations> markeredStations = new ArrayList<>();
            if (stationList != null) {
                // A station is compared with path points until one is close enough. On the next
                // point the contains check ends the loop, so each station gets at most one marker.
                // The work grows with stations times path points.
                for (Stations station : stationList) {
                    for (LatLng latLng : path) {
                        if (markeredStations.contains(station)) {
                            break;
                        }

                        // 1300 is the limit as measured by
                        // AndroidUtils.meterDistanceBetweenPoints.
                        if (AndroidUtils.meterDistanceBetweenPoints(new LatLng(station.getLatitude(), station.getLongitude()), new LatLng(latLng.latitude, latLng.longitude)) < 1300) {
                            markeredStations.add(station);
                            Marker marker = mMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(station.getLatitude(), station.getLongitude()))
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_pin))
                            );
                            allMarkers.put(marker, station);
                        }
                    }
                }
            }

            Polyline polylineFinal = mMap.addPolyline(
                    new PolylineOptions()
                            .width(30)
                            .zIndex(1)
                            .color(Color.WHITE)
                            .geodesic(true)
            );
            polylineFinal.setPoints(path);
            polyLines.add(polylineFinal);

            polylineFinal = mMap.addPolyline(new PolylineOptions()
                    .width(12)
                    .zIndex(1)
                    .color(Color.rgb(0, 191, 243))
                    .geodesic(true)
            );
            polylineFinal.setPoints(path);
            polyLines.add(polylineFinal);

            // At least two points are needed. The last point gets a circle of radius 150 at zIndex
            // 2, above the lines, and an end_route icon anchored at its bottom-left corner.
            if (!path.isEmpty() && path.size() > 1) {
                LatLng endPoint = new LatLng(path.get(path.size() - 1).latitude, path.get(path.size() - 1).longitude);
                routeCircles.add(mMap.addCircle(new CircleOptions()
                        .center(endPoint)
                        .radius(150)
                        .strokeWidth(2f)
                        .zIndex(2.0f)
                        .strokeColor(Color.WHITE)
                        .fillColor(Color.rgb(0, 191, 243))));

                routeMarkers.add(mMap.addMarker(new MarkerOptions()
                        .position(endPoint)
                        .anchor(0, 1)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end_route))
                ));
            }

            // Show the steps in the route.
            if (f) {
                // Step markers reread the same steps array. Each marker sits at its step's start,
                // with the distance text as title and the instructions as snippet.
                JSONArray jsonArray = routes.getJSONArray("legs").getJSONObject(0).getJSONArray("steps");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Step step = new Step(jsonArray.getJSONObject(i));
                    routeMarkers.add(mMap.addMarker(new MarkerOptions().position(step.location)
                            .title(step.distance)
                            .snippet(step.instructions)
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))));
                }
            }
        } catch (JSONException e) {
            Timber.d(e, e.getMessage());
        }
    }

    /**
     * Returns the live map rather than a copy, so callers see later changes.
     */
    public HashMap<Marker, Stations> getMarkerHashMap() {
        return allMarkers;
    }

    /**
     * Holds the parts of one Directions step used for its marker. On JSONException, the fields not
     * yet read stay null.
     */
    private class Step {
        public LatLng location;
        private String instructions;
        private String distance;

        Step(JSONObject jsonObject) {
            try {
                distance = jsonObject.getJSONObject("distance").getString("text");
                JSONObject startLocation = jsonObject.getJSONObject("start_location");
                location = new LatLng(startLocation.getDouble("lat"), startLocation.getDouble("lng"));

                try {
                    // HTML is turned into text by StringUtils.getHtmlContent, and that text is
                    // then URL-decoded as UTF-8.
                    String instructionsBlank = StringUtils.getHtmlContent(jsonObject.getString("html_instructions")).toString();
                    instructions = URLDecoder.decode(instructionsBlank, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Timber.d(e, e.getMessage());
                }
            } catch (JSONException e) {
                Timber.d(e, e.getMessage());
            }
        }
    }

    private class connectAsyncTask extends AsyncTask<Void, Void, String> {
        private ProgressDialog progressDialog;
        String url;
        List<Stations> stationList;
        boolean steps;

        connectAsyncTask(List<Stations> stationList, String urlPass, boolean steps) {
            url = urlPass;
            this.steps = steps;
            this.stationList = stationList;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Uses the Context stored by drawRoute, which has to be one that can show a dialog.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getString(R.string.map_destination_fetching_route_progress));
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            JSONParser jParser = new JSONParser();
            // Runs off the main thread. On connection or read failure, JSONParser logs the error
            // and returns an empty string instead of throwing.
            return jParser.getJSONFromUrl(url);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // JSONParser never returns null, so an empty result still reaches drawPath, which
            // handles it through its JSONException catch.
            if (result != null) {
                drawPath(stationList, result, steps);
            }
            // Called after every fetch, whether or not a route was drawn.
            callback.onDrawRouteFinished();
        }
    }

    public interface IRouteCallback {
        void onDrawRouteFinished();
    }
}
