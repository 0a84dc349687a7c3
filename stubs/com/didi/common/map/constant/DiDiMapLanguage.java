// Stand-in for the maker's common map SDK: the languages map labels can be drawn in.
package com.didi.common.map.constant;

public enum DiDiMapLanguage {
    CHINESE, ENGLISH
}
