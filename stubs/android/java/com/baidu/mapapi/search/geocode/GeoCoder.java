package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Baidu map SDK's geocoder (a map service: no geocoding server or gazetteer
 * here). Answers are posted to the listener on the main thread, as the service's are.
 * - geocode: an address written as coordinates, "lat,lng", is found at that point; any other
 *   address is RESULT_NOT_FOUND.
 * - reverseGeoCode: found at the given point; its address text is the point as "lat,lng"
 *   (6 decimals), also put in AddressComponent.street, since no place names are known. A missing
 *   point is RESULT_NOT_FOUND.
 */
public class GeoCoder {

    private static final Pattern COORDINATES = Pattern.compile("\\s*(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)\\s*");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        Matcher m = option.address == null ? null : COORDINATES.matcher(option.address);
        if (m != null && m.matches()) {
            result.location = new LatLng(Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)));
            result.address = option.address;
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (option.location != null) {
            result.location = option.location;
            result.address = String.format(Locale.US, "%.6f,%.6f", option.location.latitude, option.location.longitude);
            result.addressDetail.street = result.address;
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** Lets go of the listener; answers still on their way are dropped. */
    public void destroy() {
        listener = null;
    }
}
