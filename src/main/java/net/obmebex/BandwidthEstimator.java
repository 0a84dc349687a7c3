/*
 * Keeps a geometric moving average of bandwidth samples, computed in the log domain. update folds
 * each sample into estimate, getEstimate reads it, and reset sets it back to -1 with no samples
 * counted.
 */
package net.obmebex;

/**
 * 带宽评估器
 *
 * 该类用于计算带宽预估值，带宽预估值是每次
 * 网络传输后通过平滑处理方式，进行当前带宽预估
 * 最终确定网络质量等级。
 *
 * 平滑参数0到1之间，越接近1对网络波动越敏感。
 *
 */

public class BandwidthEstimator {

    public double estimate = -1;
    public int updateCount = 0;
    /**
     * With a smoothing factor of 0.05 this is ceil(20) = 20; a factor of 0 never leaves warmup.
     */
    public final int warmupCount;
    public final double smoothingFactor;

    public BandwidthEstimator(double smoothingFactor) {
        this.smoothingFactor = smoothingFactor;
        // Force 1 / smoothingFactor updates before a smoothed estimate is given.
        warmupCount = smoothingFactor == 0.0 ? Integer.MAX_VALUE
                : (int) Math.ceil(1/smoothingFactor);
    }

    public void reset() {
        estimate = -1;
        updateCount = 0;
    }


    /**
     * 获取当前带宽预估
     * @return 当前带宽预估值，尚无预估时为 -1
     */
    public double getEstimate() {
        return estimate;
    }

    /**
     * 更新带宽预估
     *
     * 根据上次预估进行平滑处理，首次带宽预估需要进行预热才使用历史相互进行平滑处理
     * @param bandwidthGuess 本次测得的带宽
     */
    public void update(double bandwidthGuess) {
        double oldStrength = 1-smoothingFactor;
        // Full smoothing starts only once more than warmupCount updates are done: with warmupCount
        // 20, that is the 22nd call.
        if (updateCount > warmupCount) {
            // log(estimate) = sm * log(bandwidthGuess) + (1 - sm) * log(estimate)
            estimate = Math.exp(oldStrength * Math.log(estimate)
                    + smoothingFactor * Math.log(bandwidthGuess));
        } else if (updateCount > 0) {
            // During warmup the old estimate gains weight as samples grow. At factor 0.05, the
            // second call (count 1) gives the old estimate 0.95 × 1/2 = 0.475 and the new sample
            // 0.525.
            double learningStrength = oldStrength * updateCount / (updateCount + 1.0);
            estimate = Math.exp(learningStrength * Math.log(estimate)
                    + (1.0 - learningStrength) * Math.log(bandwidthGuess));
        } else {
            // The first sample becomes the estimate as is. Samples must be positive for the
            // logarithms above to be finite.
            estimate = bandwidthGuess;
        }
        updateCount++;
    }
}
