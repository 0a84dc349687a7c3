package com.didi.map.core.element;

/**
 * Stands in for the map engine's bubble parameter of a clickable blocked section; carried as a value, no member is read.
 */
public class ClickBlockBubbleParam {
}
