// Stand-in for the maker's navigation SDK: NaviTypeEnum.
package com.didi.common.navigation.data;

public enum NaviTypeEnum {
    NAV, SIMULATE
}
