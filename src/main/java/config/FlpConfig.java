/*
 * One volatile flag, false by default, that any thread may set or read.
 */
package config;

/**
 * 融合定位配置：isMinSystem 为精简系统模式（只用基础传感器）。
 */
public class FlpConfig {
    public static volatile boolean isMinSystem = false;
}
