// Stand-in for Google's CameraPosition: where the camera looks and how close. See README.md, "Stand-ins".
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
