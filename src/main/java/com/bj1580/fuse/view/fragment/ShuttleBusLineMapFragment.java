/*
 * Shows a shuttle-bus line on a Baidu map with station markers, a straight polyline through the
 * stations, a driving route planned through every station, and the user's own position. The host
 * hands in the station list through setData. initData then keeps only stations with numeric
 * coordinates, builds start, via and end nodes, fires an asynchronous driving search, and draws
 * the markers and the line. The search answer arrives in onGetDrivingRouteResult, which lays the
 * route overlay on top and adds the markers again. Location fixes arrive about once a second
 * through MyLocationListenner, and the lifecycle callbacks forward to the MapView and release the
 * location client and the search.
 */
package com.bj1580.fuse.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BusStationBean;
import com.bj1580.fuse.bean.ShuttleBusLineDetailBean;
import com.bj1580.fuse.utils.DrivingRouteOverlay;
import com.bj1580.fuse.utils.OverlayManager;
import com.sylatia.utils.dialog.DialogManager;
import com.jude.rollviewpager.Util;

import java.util.ArrayList;
import java.util.List;

public class ShuttleBusLineMapFragment extends BaseFragment implements
  View.OnClickListener, BaiduMap.OnMapClickListener, OnGetRoutePlanResultListener,
  OnGetGeoCoderResultListener {
  @BindView(R.id.map_view)
  MapView mMapView;
  // 地图
  BaiduMap mBaidumap = null;
  // 搜索模块
  RoutePlanSearch mSearch = null;
  // 定位相关
  private LocationClient mLocClient;
  /**
   * Cleared by the first location fix, so only that fix re-centres the map; later fixes just move
   * the position dot.
   */
  private boolean isFirstLoc = true;// 是否首次定位
  /**
   * Raw list from the last successful setData, including stations with unusable coordinates; it is
   * also handed to the route overlay.
   */
  private List<BusStationBean> busStations;
  /**
   * Stay null when the first or last station lacks a valid coordinate; they are passed to the
   * search as they are.
   */
  PlanNode startNode;
  PlanNode endNode;
  private String mSchoolName;

  // 定位图层显示方式
  private MyLocationConfiguration.LocationMode mCurrentMode;
  private BitmapDescriptor mCurrentMarker;

  /**
   * Holds only stations whose lat and lng both parse, in list order. setPoints and drawLines parse
   * these again without checks and rely on this filter.
   */
  private List<BusStationBean> passBusPoints = new ArrayList<>();

  // 路线覆盖物
  OverlayManager routeOverlay = null;
  /**
   * First route line of the last successful driving search; null before any search succeeds.
   */
  RouteLine route = null;

  /**
   * Starts false, so the overlay's start and terminal markers are null unless it is switched on.
   */
  boolean useDefaultIcon = false;
  // 站点图标
  BitmapDescriptor bdA = BitmapDescriptorFactory.
    fromResource(R.mipmap.icon_map_station);
  /**
   * The first and last stations get their own icons; setPoints uses bdA for every station between
   * them.
   */
  BitmapDescriptor startbdA = BitmapDescriptorFactory.
    fromResource(R.mipmap.icon_shuttle_bus_start_map);
  BitmapDescriptor endbdA = BitmapDescriptorFactory.
    fromResource(R.mipmap.icon_shuttle_bus_end_map);

  @Override
  protected void initView() {
    // setListener and initData dereference mBaidumap and mSearch, so they rely on initView having
    // run first.
    mBaidumap = mMapView.getMap();
    // 初始化搜索模块
    mSearch = RoutePlanSearch.newInstance();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_shuttle_bus_line_map;
  }

  @Override
  protected void initData() {
    initMyLocation();
    List<PlanNode> passBusList = new ArrayList<>();
    // busStations must already be set by a successful setData. A count of 0 skips the search,
    // while markers and the polyline are still drawn from an empty list.
    int count = busStations.size();
    // Lat and lng are strings. Stations whose lat or lng is null, non-numeric or "NaN" are
    // skipped.
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        if (count < 5) {
          if (i >= 0 && i < count) {
            BusStationBean busPoint = busStations.get(i);

            // Example: stations A(39.9,116.4), B(lat "abc") and C(40.0,116.5) give via nodes [A,
            // C] and passBusPoints [A, C]. The via list also holds the start and end stations
            // themselves.
            if (!Double.isNaN(parseCoord(busPoint.getLat()))  &&  !Double.isNaN(parseCoord(busPoint.getLng()))) {
              passBusList.add(PlanNode.withLocation(new LatLng(Double.parseDouble(busPoint.getLat()), Double.parseDouble(busPoint.getLng()))));
              passBusPoints.add(busPoint);
            }
          }
        } else {
          if (i >= 0 && i < count) {
            BusStationBean busPoint = busStations.get(i);
            if (!Double.isNaN(parseCoord(busPoint.getLat())) && !Double.isNaN(parseCoord(busPoint.getLng()))) {
              passBusList.add(PlanNode.withLocation(new LatLng(Double.parseDouble(busPoint.getLat()), Double.parseDouble(busPoint.getLng()))));
              passBusPoints.add(busPoint);
            }
          }
        }
      }

      // Start and end are the first and last stations; a single station is both. If a coordinate
      // is missing or NaN, that node is not assigned here.
      if (!Double.isNaN(parseCoord(busStations.get(0).getLat())) && !Double.isNaN(parseCoord(busStations.get(0).getLng()))) {
        startNode = PlanNode.withLocation(new LatLng(Double.parseDouble(busStations.get(0).getLat()), Double.parseDouble(busStations.get(0).getLng())));
      }

      if (!Double.isNaN(parseCoord(busStations.get(count - 1).getLat())) && !Double.isNaN(parseCoord(busStations.get(count - 1).getLng()))) {
        endNode = PlanNode.withLocation(new LatLng(Double.parseDouble(busStations.get(count - 1).getLat()), Double.parseDouble(busStations.get(count - 1).getLng())));
      }

      // Start, via list and end go out as one asynchronous request. The answer comes back through
      // onGetDrivingRouteResult once setListener has registered this fragment.
      DrivingRoutePlanOption option=new DrivingRoutePlanOption().from(startNode).passBy(passBusList).to(endNode);
      mSearch.drivingSearch(option);
    }

    // 点击站点标记时显示站点详情
    mBaidumap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
      /**
       * 地图 Marker 覆盖物点击事件监听函数
       */
      @Override
      public boolean onMarkerClick(final Marker marker) {
        Bundle extraInfo = marker.getExtraInfo();
        // setPoints puts the station in the marker's extra bundle under BUS_POINT.
        BusStationBean busPoint = (BusStationBean) extraInfo.getSerializable(BUS_POINT);

        DialogManager.getInstance().showShuttleBusDetailDialog(getContext(),
          busPoint.getStationName(), busPoint.getAddress(), busPoint.getPicture());
        // Returning true marks the click as handled.
        return true;
      }
    });
    // Markers and polyline are drawn straight away from passBusPoints, before the driving search
    // answers.
    setPoints();
    drawLines();
  }

  private void setPoints() {
    // add marker overlay
    LatLng llA = null;
    for (int i = 0; i < passBusPoints.size(); i++) {
      llA = new LatLng(Double.parseDouble(passBusPoints.get(i).getLat()), Double.parseDouble(passBusPoints.get(i).getLng()));
      OverlayOptions ooA;
      // With a single station, i is 0, so it gets the start icon; the end icon needs at least two
      // stations.
      if (i == 0) {
        ooA = new MarkerOptions().position(llA).icon(startbdA)
          .zIndex(9).draggable(true);
      } else if (i == passBusPoints.size() - 1) {
        ooA = new MarkerOptions().position(llA).icon(endbdA)
          .zIndex(9).draggable(true);
      } else {
        ooA = new MarkerOptions().position(llA).icon(bdA)
          .zIndex(9).draggable(true);
      }

      // addOverlay returns the generic overlay type; a MarkerOptions input yields a Marker, so the
      // cast holds.
      Marker abcMarker = (Marker) (mBaidumap.addOverlay(ooA));
      Bundle bundle = new Bundle();
      // Attaches the station so the marker click listener can open its dialog.
      bundle.putSerializable(BUS_POINT, passBusPoints.get(i));
      abcMarker.setExtraInfo(bundle);
    }
  }

  /**
   * Returns NaN for null or for text Double.parseDouble rejects, and "NaN" itself parses to NaN,
   * so all three count as missing. Example: "39.91" gives 39.91, while "abc" gives NaN.
   */
  private static double parseCoord(String s) {
    if (s == null) {
      return Double.NaN;
    }
    try {
      return Double.parseDouble(s);
    } catch (NumberFormatException e) {
      return Double.NaN;
    }
  }

  private void drawLines() {
    // Joins the valid stations in list order with straight segments, unlike the road-following
    // driving route. Width is 12 dp converted to pixels, and the colour matches the overlay's
    // getLineColor.
    List<LatLng> points = new ArrayList<>();
    for (int i = 0; i < passBusPoints.size(); i++) {
      points.add(new LatLng(Double.parseDouble(passBusPoints.get(i).getLat()), Double.parseDouble(passBusPoints.get(i).getLng())));
    }
    // 构建连接各站点的折线
    OverlayOptions mMixedPolyline = new PolylineOptions()
      .width(Util.dip2px(getActivity(), 12))
      .color(getResources().getColor(R.color.main_color))
      .points(points);

    // 在地图上绘制折线
    mBaidumap.addOverlay(mMixedPolyline);
  }

  /**
   * Registers this fragment for map taps, which do nothing, and for route-plan answers; without
   * the second, drivingSearch results are not delivered here.
   */
  @Override
  public void setListener() {
    // 地图点击事件处理
    mBaidumap.setOnMapClickListener(this);
    // 注册路线规划结果监听
    mSearch.setOnGetRoutePlanResultListener(this);
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  public void onPause() {
    super.onPause();
    if (null != mMapView) {
      mMapView.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (null != mMapView) {
      mMapView.onResume();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops location updates and turns off the location layer before destroying the MapView and
    // releasing the route search.
    if (null != mLocClient) {
      mLocClient.stop();
    }
    if (null != mBaidumap) {
      mBaidumap.setMyLocationEnabled(false);
    }
    if (null != mMapView) {
      mMapView.onDestroy();
    }
    if (null != mSearch) {
      mSearch.destroy();
    }
  }

  /**
   * 定位
   *
   */
  private void initMyLocation() {
    mBaidumap.setMyLocationEnabled(true);
    // A new client is created on each call; its listener and options are set before start().
    mLocClient = new LocationClient(getActivity());
    if (null != mLocClient) {
      // 设置定位监听
      mLocClient.registerLocationListener(new MyLocationListenner());
      // GPS on, bd09ll coordinates and a 1000 ms interval give periodic fixes until onDestroy
      // stops the client.
      LocationClientOption option = new LocationClientOption();
      option.setOpenGps(true);
      // 设置坐标类型
      option.setCoorType("bd09ll");
      // 设置扫描间隔，单位是毫秒
      option.setScanSpan(1000);
      mLocClient.setLocOption(option);
      // 开始定位
      mLocClient.start();
    }

    // 设置缩放级别，并使用普通定位模式
    MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(16f);
    // Zoom 16 is set before any fix; the first fix then pans with newLatLng, which keeps this
    // zoom.
    mBaidumap.setMapStatus(u);
    mBaidumap
      .setMyLocationConfigeration(new MyLocationConfiguration(
        MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker));
  }

  /**
   * A non-zero code keeps the previous list (null before any success), and msg is unused.
   */
  public void setData(ShuttleBusLineDetailBean result, int code, String msg) {
    if (0 == code) {
      busStations = result.getBusStations();
    }
  }

  /**
   * 地址解析结果
   */
  @Override
  public void onGetGeoCodeResult(GeoCodeResult result) {
    // 将地图移到经纬度(0,0)
    LatLng ll = new LatLng(0,0);
    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
    // The result is not read, so every geocode answer pans the map the same way.
    mBaidumap.animateMapStatus(u);
  }

  /**
   * 反地址解析结果
   */
  @Override
  public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
  }

  @Override
  public void onMapClick(LatLng point) {

  }

  @Override
  public boolean onMapPoiClick(MapPoi poi) {
    return false;
  }

  /**
   * 获取驾车线路规划结果
   */
  @Override
  public void onGetDrivingRouteResult(DrivingRouteResult result) {
    // A null or error result shows the not-found toast. Null and ambiguous-address results then
    // stop here; other errors fall through the NO_ERROR check and draw nothing.
    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
      Toast.makeText(getActivity(), "抱歉，未找到结果", Toast.LENGTH_SHORT)
        .show();
    }
    if (result == null || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

      return;
    }
    if (result.error == SearchResult.ERRORNO.NO_ERROR) {
      // Only the first proposed route line is used.
      route = result.getRouteLines().get(0);
      DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaidumap, busStations);
      routeOverlay = overlay;
      // Replaces the station-dialog marker listener set in initData, so later marker taps go to
      // the overlay's handling.
      mBaidumap.setOnMarkerClickListener(overlay);
      overlay.setData(result.getRouteLines().get(0));
      overlay.addToMap();
      overlay.zoomToSpan();
      // Adds the station markers again after the route overlay, placing a second set on top of
      // those drawn in initData.
      setPoints();
    }
  }

  /**
   * 获取公共交通线路规划结果
   */
  @Override
  public void onGetTransitRouteResult(TransitRouteResult result) {

  }

  @Override
  public void onGetMassTransitRouteResult(MassTransitRouteResult result) {

  }

  /**
   * 获取步行线路规划结果
   */
  @Override
  public void onGetWalkingRouteResult(WalkingRouteResult result) {

  }

  @Override
  public void onGetIndoorRouteResult(IndoorRouteResult result) {

  }

  @Override
  public void onGetBikingRouteResult(BikingRouteResult result) {

  }

  /**
   * Route overlay for the shuttle line. It shows no start or end icons unless useDefaultIcon is
   * on, draws the line in the app's main colour, and leaves the remaining overrides to
   * DrivingRouteOverlay.
   */
  private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

    public MyDrivingRouteOverlay(BaiduMap baiduMap, List<BusStationBean> busPoints) {
      super(baiduMap, busPoints);
    }

    @Override
    public BitmapDescriptor getStartMarker() {
      if (useDefaultIcon) {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
      }
      return null;
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
      if (useDefaultIcon) {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
      }
      return null;
    }

    @Override
    public int getLineColor() {
      return ShuttleBusLineMapFragment.this.getResources().getColor(R.color.main_color);
    }

    @Override
    public List<BitmapDescriptor> getCustomTextureList() {
      return super.getCustomTextureList();
    }

    @Override
    public BusStationBean onRouteNodeClick(BusStationBean station) {
      return super.onRouteNodeClick(station);
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
      return super.onPolylineClick(polyline);
    }
  }

  /**
   * 定位SDK监听函数
   */
  public class MyLocationListenner extends BDAbstractLocationListener {

    @Override
    public void onReceiveLocation(BDLocation location) {
      // map view 销毁后不在处理新接收的位置
      if (location == null || mMapView == null){
        return;
      }
      // Direction is fixed at 100 instead of being read from the fix; the accuracy radius and the
      // position come from the location.
      MyLocationData locData = new MyLocationData.Builder()
        .accuracy(location.getRadius())
        // 方向信息，顺时针0-360
        .direction(100).latitude(location.getLatitude())
        .longitude(location.getLongitude()).build();
      // A finishing activity gets no map update, even though the location data was already built.
      if (getActivity() != null && getActivity().isFinishing()) {
        return;
      }
      mBaidumap.setMyLocationData(locData);
      // Only the first fix pans the map to the user and resets the location layer to normal mode
      // with no custom marker.
      if (isFirstLoc) {
        isFirstLoc = false;
        LatLng ll = new LatLng(location.getLatitude(),
          location.getLongitude());
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        mBaidumap.animateMapStatus(u);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaidumap
          .setMyLocationConfigeration(new MyLocationConfiguration(
            mCurrentMode, true, null));
      }
    }

    public void onReceivePoi(BDLocation poiLocation) {
    }
  }

  /**
   * Bundle key shared by setPoints and the marker click listener to pass the station along.
   */
  public static final String BUS_POINT = "busPoint";
}
