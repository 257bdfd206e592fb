package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's route planner (a map service: no road network here).
 * drivingSearch answers, posted to the listener on the main thread, one route of straight steps
 * from -> each passBy node -> to, with haversine distances. A from or to node without a location
 * is RESULT_NOT_FOUND (with no route lines); passBy nodes without one are skipped.
 */
public class RoutePlanSearch {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        LatLng from = option.from == null ? null : option.from.getLocation();
        LatLng to = option.to == null ? null : option.to.getLocation();
        if (from == null || to == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            List<RouteNode> nodes = new ArrayList<>();
            List<RouteNode> wayPoints = new ArrayList<>();
            nodes.add(RouteNode.location(from));
            if (option.passBy != null) {
                for (PlanNode pass : option.passBy) {
                    if (pass != null && pass.getLocation() != null) {
                        RouteNode node = RouteNode.location(pass.getLocation());
                        wayPoints.add(node);
                        nodes.add(node);
                    }
                }
            }
            nodes.add(RouteNode.location(to));
            List<DrivingRouteLine.DrivingStep> steps = new ArrayList<>();
            for (int i = 0; i + 1 < nodes.size(); i++) {
                LatLng a = nodes.get(i).getLocation();
                LatLng b = nodes.get(i + 1).getLocation();
                steps.add(new DrivingRouteLine.DrivingStep(nodes.get(i), nodes.get(i + 1),
                        new ArrayList<>(Arrays.asList(a, b)), (int) Math.round(DistanceUtil.getDistance(a, b))));
            }
            result.routeLines.add(new DrivingRouteLine(nodes.get(0), nodes.get(nodes.size() - 1), wayPoints, steps));
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    /** After this no answer reaches the listener. */
    public void destroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
