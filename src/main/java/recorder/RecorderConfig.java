package recorder;

/**
 * 录音器配置。
 */
public class RecorderConfig {
}
