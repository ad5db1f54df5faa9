// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.route.IndoorRouteResult): named by the route listener; the stand-in never searches this kind.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
