// Stand-in for the maker's navigation/map SDK: the CarEngineConfig type the navigation contracts name;
// no member of it is called.
package com.didi.hawiinav.core.engine.car;

public class CarEngineConfig {
}
