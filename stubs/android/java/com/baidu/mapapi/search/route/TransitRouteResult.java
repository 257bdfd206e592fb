package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu map SDK's Transit route answer (a map service: no route server here). The
 * stand-in RoutePlanSearch plans driving routes only, so none is ever made.
 */
public class TransitRouteResult extends SearchResult {
}
