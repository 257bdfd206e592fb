package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.List;

/**
 * Stand-in for the Baidu map SDK's driving route (a map service: no route server here). The
 * stand-in RoutePlanSearch makes it of straight steps between the nodes it was given.
 */
public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {

    private List<RouteNode> wayPoints;

    DrivingRouteLine(RouteNode starting, RouteNode terminal, List<RouteNode> wayPoints, List<DrivingStep> steps) {
        this.starting = starting;
        this.terminal = terminal;
        this.wayPoints = wayPoints;
        this.allStep = steps;
        for (DrivingStep step : steps) {
            distance += step.getDistance();
        }
    }

    /** 途经点 */
    public List<RouteNode> getWayPoints() {
        return wayPoints;
    }

    public static class DrivingStep extends RouteStep {

        private final RouteNode entrance;
        private final RouteNode exit;

        DrivingStep(RouteNode entrance, RouteNode exit, List<LatLng> wayPoints, int distance) {
            this.entrance = entrance;
            this.exit = exit;
            this.wayPoints = wayPoints;
            this.distance = distance;
        }

        public RouteNode getEntrance() {
            return entrance;
        }

        public RouteNode getExit() {
            return exit;
        }
    }
}
