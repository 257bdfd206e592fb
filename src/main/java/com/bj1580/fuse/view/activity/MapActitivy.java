/*
 * Shows training locations on a Baidu map: either the single passed training centered, or every
 * training in the passed content. Tapping a marker opens a popup above it and fills a bottom panel
 * with name, distance and address. Tapping the map or starting to move it hides both. Location
 * updates follow the screen lifecycle: they start on resume and stop on pause.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.register.TrainingBean;
import com.bj1580.fuse.bean.register.TrainingContentBean;
import com.bj1580.fuse.global.BaiduMapManager;
import com.bj1580.fuse.global.OnMarkerClickListener;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/map")
public class MapActitivy extends BaseActivity {

    @BindView(R.id.tool_bar_map)
    GuaguaToolBar toolBarMap;
    @BindView(R.id.bd_map)
    MapView mMapView;
    @BindView(R.id.tv_map_training_name)
    TextView tvMapTrainingName;
    @BindView(R.id.tv_map_distance)
    TextView tvMapDistance;
    @BindView(R.id.tv_map_training_address)
    TextView tvMapTrainingAddress;
    @BindView(R.id.ll_map_info)
    LinearLayout llMapInfo;

    private BaiduMap mBaiduMap;


    @Autowired
    TrainingContentBean trainingContent;
    @Autowired
    TrainingBean training;
    @Autowired
    String schoolName;
    @Autowired
    boolean isSingle;

    private BaiduMapManager baiduMapManager;
    private View infoView;
    private InfoWindow infoWindow;
    private TextView tvPopuTrainingName;
    private List<TrainingBean> trainingBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before schoolName, isSingle, training or trainingContent are read below.
        ARouter.getInstance().inject(this);

        mobclickAgentCode = "ST2761";
        toolBarMap.setTitle(schoolName);

        toolBarMap.finish(this);

        mBaiduMap = mMapView.getMap();
        // One popup view is inflated and reused for every marker; only its text changes per tap.
        infoView = View.inflate(this, R.layout.layout_map_marker_info, null);
        tvPopuTrainingName = infoView.findViewById(R.id.tv_map_popu_school_name);
        baiduMapManager = BaiduMapManager.newInstance();
        baiduMapManager.setBaiduMap(mBaiduMap);
        baiduMapManager.startLocation();

        List<TrainingBean> overlays = new ArrayList<>();
        // In single mode the map is centered on that training. Otherwise every entry in
        // trainingContent is shown. If trainingContent is null, no markers are added.
        if (isSingle) {
            overlays.add(training);
            baiduMapManager.updateStatus(training.getLatLng());
        } else {
            if (trainingContent != null) {
                trainingBeanList = trainingContent.getContent();
                overlays.addAll(trainingBeanList);
            }

        }

        baiduMapManager.addOverLays(overlays);
    }

    @Override
    public void setListener() {
        // marker点击
        baiduMapManager.setOnMarkerClickListener(new OnMarkerClickListener<TrainingBean>() {
            @Override
            public void onMarkerClick(Marker marker, TrainingBean obj) {

                // The negative offset lifts the popup by the marker bitmap's height so it sits
                // above the pin rather than on it.
                infoWindow = new InfoWindow(infoView, marker.getPosition(), -baiduMapManager.getmCurrentMarkerBitmapHeight());
                tvPopuTrainingName.setText(obj.getName());

                // The distance text is formatted into the distance_me string, and then that
                // substring is recolored with the main color.
                String distance = BaiduMapManager.distanceMe(marker.getPosition());
                String distanceMe = String.format(getString(R.string.distance_me), distance);

                SpannableString spannableString = StringUtils.changeKeyWordColor(ContextCompat.getColor(MapActitivy.this, R.color.main_color), distanceMe, distance);

                tvMapDistance.setText(spannableString);
                tvMapTrainingName.setText(obj.getName());
                tvMapTrainingAddress.setText(obj.getAddress());

                mBaiduMap.showInfoWindow(infoWindow);
                llMapInfo.setVisibility(View.VISIBLE);

            }
        });
        // 地图点击
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mBaiduMap.hideInfoWindow();
                llMapInfo.setVisibility(View.GONE);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves POI taps to the map's default handling.
                return false;
            }
        });
        // 地图状态更改
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // Hides the popup as soon as panning or zooming starts, so it does not linger at a
                // stale screen position.
                mBaiduMap.hideInfoWindow();
                llMapInfo.setVisibility(View.GONE);
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs its lifecycle forwarded. Location also restarts here after being stopped
        // in onPause.
        mMapView.onResume();
        baiduMapManager.startLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        baiduMapManager.stopLocation();
    }

    @Override
    protected void onDestroy() {
        // Releases the manager and the map view before the base class tears down the activity.
        baiduMapManager.onDestroy();
        mMapView.onDestroy();
        super.onDestroy();
    }
}
