// Stand-in for Google's OnMapReadyCallback (see SupportMapFragment). See README.md, "Stand-ins".
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
