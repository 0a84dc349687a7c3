// Stands in for the map SDK's server environment names (com.didi.map.constant.UrlEnv).
package com.didi.map.constant;

public enum UrlEnv {
    HUA_XIAO_ZHU,
    HONG_HU,
    KE_QI
}
