/*
 * Lets the user pick a corrected location on a Baidu map and returns it as an activity result. The
 * bus coordinates passed in become mLatLng. A forward geocode of an empty Beijing address triggers
 * onGetGeoCodeResult, which ignores its result and only pans the map to that bus point. Whenever
 * the user finishes moving the map, the centre is reverse-geocoded, and onGetReverseGeoCodeResult
 * stores the address and coordinates that the confirm button sends back. Separately, a
 * LocationClient polls the device position for the my-location layer, and its first fix also
 * recentres the map.
 */
package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

@Route(path = "/activity/shuttle_bus_error_map")
public class ShuttleBusErrorMapActivity extends BaseActivity implements View.OnClickListener, OnGetGeoCoderResultListener {

    @BindView(R.id.bmap_view)
    MapView bmapView;
    @BindView(R.id.errormap_tool_bar)
    GuaguaToolBar errormapToolBar;
    @BindView(R.id.tv_now_location)
    TextView tvNowLocation;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Registered with the LocationClient in initData; each fix it receives feeds the my-location
     * layer.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    LocationClient mLocClient;
    BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.icon_baidu_node);
    private BaiduMap mBaiduMap;
    /**
     * Cleared on the first received fix, so only that fix moves the camera; later fixes just
     * update the location data.
     */
    boolean isFirstLoc = true;// 是否首次定位
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Null until setListener creates it, which is why onDestroy checks it before destroying it.
     */
    private GeoCoder mSearch = null;

    @BindView(R.id.marker)
    ImageView marker;
    @BindView(R.id.iv_return)
    ImageView ivReturn;

    /**
     * Stays empty, and latitude/longitude stay 0.0, until a reverse geocode succeeds, so
     * confirming before that returns an empty address and "0.0" coordinates.
     */
    private String mChangeLocation = "";
    private LatLng mLatLng;

    @Autowired
    double busLat;

    @Autowired
    double busLng;

    private double latitude, longitude;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shuttlebus_error_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mobclickAgentCode="ST27A46";
        errormapToolBar.finish(this);
        // Fills busLat and busLng from the Intent extras; initData builds mLatLng from them, so
        // this injection has to run before initData.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
        mLatLng = new LatLng(busLat, busLng);
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        //定位初始化
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Requests a fix every 1000 ms, with coordinates in the bd09ll system.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public void setListener() {
        mBaiduMap = bmapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        //地址搜索
        mSearch = GeoCoder.newInstance();
        // onGetGeoCodeResult ignores the answer; this request only triggers that callback so the
        // map pans to mLatLng.
        mSearch.geocode(new GeoCodeOption().city("北京市").address(""));
        mSearch.setOnGetGeoCodeResultListener(this);

        tvSure.setOnClickListener(this);
        ivReturn.setOnClickListener(this);

        //地图状态改变相关监听
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Reads the centre from the current map status rather than from the callback
                // argument; the reverse geocode answer arrives in onGetReverseGeoCodeResult.
                LatLng ptCenter = mBaiduMap.getMapStatus().target;
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 退出时销毁定位
        mLocClient.stop();
        if (mSearch != null) {
            mSearch.destroy();
        }
        // Releases the marker bitmap descriptor created when the activity was constructed.
        bdA.recycle();
        if (bmapView != null) {
            bmapView.onDestroy();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                // Repeats the geocode request so that onGetGeoCodeResult pans the map back to the
                // bus position in mLatLng.
                mSearch.geocode(new GeoCodeOption().city("北京市").address(""));
                break;

            case R.id.tv_sure:
                Intent intent = new Intent();
                intent.putExtra("errorLocation", mChangeLocation);
                // Coordinates are sent as strings through string concatenation; for example, 116.4
                // becomes "116.4". The caller must check for result code 10000.
                intent.putExtra("lng", longitude + "" );
                intent.putExtra("lat", latitude + "");
                setResult(10000, intent);
                finish();
                break;
        }
    }

    /**
     * 定位监听器
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Skips fixes that arrive with no location, or after the map view field has been
            // cleared.
            if (location == null || bmapView == null) {
                return;
            }
            // Builds the my-location data from the fix, using its radius as the accuracy and a
            // fixed direction value.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // Centres the map on the device position at zoom level 13.
                builder.target(ll).zoom(13.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
                // Switches the location layer to NORMAL mode, with direction enabled and no custom
                // marker icon.
                mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                        mCurrentMode, true, null));
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        //以传入上个页面的经纬度为底图显示地址
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLng(mLatLng);
        // Ignores geoCodeResult entirely; every callback animates the map to the bus position
        // passed in by the previous screen.
        mBaiduMap.animateMapStatus(u);

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On a null result or an error, the previous address and coordinates are kept, so confirm
        // still returns the last successful point.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //详细地址没有检索到
            Toast.makeText(this, "抱歉，未能找到结果",
                    Toast.LENGTH_LONG).show();
            return;
        } else {
            // Removes all map overlays before recentring on the geocoded point.
            mBaiduMap.clear();

            //更新地图状态
            mBaiduMap.setMapStatus(MapStatusUpdateFactory
                    .newLatLng(result.getLocation()));

            // Joins city, district and street with spaces but appends the street number directly;
            // for example, city "A", district "B", street "C Rd" and number "5" give "A B C Rd5".
            mChangeLocation = result.getAddressDetail().city + " " + result.getAddressDetail().district + " " + result.getAddressDetail().street +
                    result.getAddressDetail().streetNumber;

            latitude = result.getLocation().latitude;
            longitude = result.getLocation().longitude;

            tvNowLocation.setText(mChangeLocation);


        }

    }
}
