// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.route.TransitRouteResult): named by the route listener; the stand-in never searches this kind.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
