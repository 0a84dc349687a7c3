package q0;

/**
 * Stands in for the cross-platform tracking SDK's common parameters of a download track.
 */
public class TrackParams {
    public String channel;
    public String sdkVersion;
    public String moduleName;
    public String moduleVersion;
    public String resource;
}
