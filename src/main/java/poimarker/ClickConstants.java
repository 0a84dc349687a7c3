package poimarker;

/**
 * POI 点击监听的场景参数，随监听一起创建
 */
public class ClickConstants {
}
