// Stand-in for the maker's share-track SDK: the order a route request is for (no member read).
package com.didi.map.sdk.sharetrack.entity;

public class OrderInfo {
}
