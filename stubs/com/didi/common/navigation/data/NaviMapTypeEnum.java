// Stand-in for the maker's navigation SDK: NaviMapTypeEnum.
package com.didi.common.navigation.data;

public enum NaviMapTypeEnum {
    NAV, ROUTE
}
