// Stands in for the trip-safety tracking SDK's time-stamped sample (com.didichuxing.tracklib.model.TimedData).
package com.didichuxing.tracklib.model;

public interface TimedData {
    /** 采样时间（毫秒） */
    long getTimeStamp();
}
