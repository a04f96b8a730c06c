/* Stand-in for the AMap SDK: navigation data that listeners are handed (nothing reads it). */
package com.amap.api.navi.model;

public class AMapNaviInfo {
}
