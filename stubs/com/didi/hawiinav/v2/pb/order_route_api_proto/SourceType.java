package com.didi.hawiinav.v2.pb.order_route_api_proto;

/**
 * Stands in for the route API protocol's order source type enum (the constants callers name).
 */
public enum SourceType {
    SourceTypeDefault,
    SourceTypeHxz,
    SourceTypeHonghu,
    SourceTypeTripcloud,
    SouceTypeKeQi
}
