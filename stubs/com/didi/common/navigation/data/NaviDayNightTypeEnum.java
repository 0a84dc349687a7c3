// Stand-in for the maker's navigation SDK: NaviDayNightTypeEnum.
package com.didi.common.navigation.data;

public enum NaviDayNightTypeEnum {
    DAY, NIGHT, AUTO
}
