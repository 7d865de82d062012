/*
 * Stand-in for the Places SDK's PlacesClient (Places is a remote service, not run here).
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
