package app.model;

/**
 * 路线上的一段拥堵/缓行路段。
 */
public class TrafficSection {
}
