// Stand-in for the maker's navigation/map SDK: the RouteDownloader type the navigation contracts name;
// no member of it is called.
package com.didi.navi.outer.json;

public class RouteDownloader {
}
