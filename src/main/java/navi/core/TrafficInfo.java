/*
 * Plain holder for a traffic text with its timestamp, source and version.
 */
package navi.core;

public class TrafficInfo {
    public String text;
    public long timeStamp;
    public String source;
    public String version;
}
