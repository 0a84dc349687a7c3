// Stand-in for the maker's common map SDK: a marker animation (no member called).
package com.didi.common.map.model.animation;

public class Animation {
}
