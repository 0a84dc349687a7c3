/*
 * Times repeated operations by wall-clock milliseconds. start records the begin time. Each stop
 * adds the elapsed time to a running total, increments the count, recomputes the average, logs all
 * three and returns the elapsed value.
 */
package analytics;

import transfer.LogSink;

public final class OperationTimer {

    public final boolean enabled;
    public final LogSink logger = com.didi.sdk.logging.fiftytwojmdzepif_2.fiftytwocwrzus("TimeStat");
    public String name;
    public long startTime;
    public long totalTime;
    public long avgTime;
    public long count;

    public OperationTimer(String name) {
        this.enabled = true;
        this.name = name;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public long stop() {
        long elapsedTime = System.currentTimeMillis() - startTime;
        totalTime += elapsedTime;
        count++;
        // Integer division truncates: 25 ms over 2 calls gives an average of 12.
        avgTime = totalTime / count;
        logger.log(name + ": total operation: " + count + ", process time: " + elapsedTime + "ms, avg time: " + avgTime + "ms");
        return elapsedTime;
    }

    public long getAvgTime() {
        return avgTime;
    }
}
