// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.LogoPosition).
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionleftTop, logoPostionleftBottom
}
