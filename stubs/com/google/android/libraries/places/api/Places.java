/*
 * Stand-in for the Places SDK (Places is a remote service, not run here): fetchPlace asks the
 * backend stand-in, GET <places_base_url>details?placeId=<id>, on a background thread, which
 * answers {"status":"OK","result":{"address":..,"latLng":{"latitude":..,"longitude":..},
 * "addressComponents":[{"name":..,"types":[..]}]}}; the task completes on the main thread, failing
 * with an ApiException when the place can't be had.
 */
package com.google.android.libraries.places.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Places {
    private static Context appContext;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        // This stub neither keeps nor checks the API key, whereas the real client sends it with
        // its requests.
        appContext = context.getApplicationContext();
    }

    public static PlacesClient createClient(Context context) {
        if (appContext == null) throw new IllegalStateException("Places must be initialized first.");
        Context app = appContext;
        String base = app.getString(app.getResources().getIdentifier("places_base_url", "string", app.getPackageName()));
        return request -> {
            TaskCompletionSource<FetchPlaceResponse> source = new TaskCompletionSource<>();
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    Place place = fetch(base, request);
                    main.post(() -> source.setResult(new FetchPlaceResponse(place)));
                } catch (IOException e) {
                    main.post(() -> source.setException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.toString()))));
                } catch (JSONException e) {
                    main.post(() -> source.setException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.toString()))));
                } catch (ApiException e) {
                    main.post(() -> source.setException(e));
                }
            }).start();
            return source.getTask();
        };
    }

    private static Place fetch(String base, FetchPlaceRequest request) throws IOException, JSONException, ApiException {
        URL url = new URL(base + "details?placeId=" + URLEncoder.encode(request.getPlaceId(), "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "{}" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JSONObject json = new JSONObject(body);
            if (code != HttpURLConnection.HTTP_OK || !"OK".equals(json.optString("status"))) {
                throw new ApiException(new Status(CommonStatusCodes.ERROR, json.optString("status", "HTTP " + code)));
            }
            JSONObject result = json.getJSONObject("result");
            List<Place.Field> fields = request.getPlaceFields();
            AddressComponents components = null;
            if (fields.contains(Place.Field.ADDRESS_COMPONENTS)) {
                List<AddressComponent> list = new ArrayList<>();
                JSONArray array = result.getJSONArray("addressComponents");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject c = array.getJSONObject(i);
                    List<String> types = new ArrayList<>();
                    JSONArray t = c.getJSONArray("types");
                    for (int j = 0; j < t.length(); j++) types.add(t.getString(j));
                    list.add(new AddressComponent(c.getString("name"), types));
                }
                components = new AddressComponents(list);
            }
            LatLng latLng = null;
            if (fields.contains(Place.Field.LAT_LNG)) {
                JSONObject l = result.getJSONObject("latLng");
                latLng = new LatLng(l.getDouble("latitude"), l.getDouble("longitude"));
            }
            String address = fields.contains(Place.Field.ADDRESS) ? result.getString("address") : null;
            // Only ADDRESS, ADDRESS_COMPONENTS and LAT_LNG are filled in by this stub, and any
            // other field in the request is ignored, whereas the real client returns each
            // requested field.
            return new Place(address, components, latLng);
        } finally {
            connection.disconnect();
        }
    }
}
