package app.base;

/**
 * 路况上报内容，随吸附结果一起回调。
 */
public class TrafficReport {
}
