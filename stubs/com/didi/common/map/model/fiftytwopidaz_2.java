// Stand-in for the maker's common map SDK: map info held by the navigation facade (no member called).
package com.didi.common.map.model;

public class fiftytwopidaz_2 {
}
