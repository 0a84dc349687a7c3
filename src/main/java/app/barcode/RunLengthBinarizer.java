/*
 * Turns grayscale rows black and white for ZXing by finding brightness edges instead of comparing
 * pixels with a threshold. getBlackRow takes the differences between neighboring luminance values
 * and merges same-sign differences into runs. Each run's strength is its summed change and its
 * center is the change-weighted position. It keeps the strongest runs, sorts them by position and
 * fills black from each falling edge to the next rising one, and getBlackMatrix repeats this for
 * every row. The row, difference and run buffers are instance fields reused by every call, so
 * calls on one instance must not overlap.
 */
package app.barcode;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

import java.util.Arrays;

/**
 * 二值化图像
 */

public final class RunLengthBinarizer extends Binarizer {

    public static final int MIN_RUN_LENGTH = 4;
    public static final int MIN_RUN_STRENGTH = 4;
    public static final float HALF = 0.5F;
    /**
     * When there are more runs than this, this many of the strongest are always kept, and the cut
     * point is searched only beyond them.
     */
    public static final int SAMPLE_RUN_COUNT = 40;
    public static final int MAX_RUNS = 300;
    public static final int MAX_LUMINANCE = 0xFF;

    /**
     * Fixed at 1, so the row index and width pass through unchanged.
     */
    public final int blockSize;
    public final RunInfo[] runs;
    public final byte[] rowBytes;
    public final int[] differences;

    public RunLengthBinarizer(LuminanceSource source) {
        super(source);
        int width = source.getWidth();
        rowBytes = new byte[width];
        differences = new int[width];
        blockSize = 1;
        runs = new RunInfo[MAX_RUNS];
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        return new RunLengthBinarizer(source);
    }

    public int getBlockSize() {
        return blockSize;
    }

    @Override
    public BitMatrix getBlackMatrix() {
        int width = this.getWidth();
        int height = this.getHeight();
        BitMatrix matrix = new BitMatrix(width, height);
        BitArray array = new BitArray(width);

        for (int y = 0; y < height; ++y) {
            matrix.setRow(y, getBlackRow(y, array));
        }
        return matrix;
    }

    @Override
    public BitArray getBlackRow(int y, BitArray row) {
        // 0. 初始化
        // 1. 获取行的亮度像素数据
        // 2. 计算行像素亮度一阶差分
        // 3. 使用游程编码填充行差分数据
        // 4. 提取强游程作为分割点
        //  若无强游程则不做二值化
        // 5. 确认行分割点
        // 6. 按分割点编码填充二值数据
        int width = this.getWidth();
        if (row == null || row.getSize() < width) {
            // 若 null 或尺寸小，则重新创建
            row = new BitArray(width);
        } else {
            // 若有对象则清空后使用旧对象
            row.clear();
        }

        // Rows outside the image come back all white.
        if (y < 0 || y >= this.getHeight()) {
            return row;
        }

        // 1. 获取行的亮度像素数据
        byte[] rowBytes = this.rowBytes;
        int blockSize = this.getBlockSize();
        this.getLuminanceSource().getRow(y / blockSize, rowBytes);
        final int blockWidth = width / blockSize;
        // 2. 计算行像素亮度一阶差分
        int[] differences = this.differences;
        // differences[0] is never written and stays 0, so the first run starts from a zero change.
        for (int x = 1; x < blockWidth; x++) {
            differences[x] = (rowBytes[x] & MAX_LUMINANCE) - (rowBytes[x - 1] & MAX_LUMINANCE);
        }

        // 3. 使用游程编码填充行差分数据
        RunInfo[] runs = this.runs;
        int x = 0;
        int runCount = 0;
        while (x < blockWidth) {
            int diff = differences[x];
            boolean diffPos = diff >= 0;
            // x is read before the increment. Zero changes never end a run; only a nonzero change
            // of the other sign does. Example: a run with changes 10 at x=5 and 30 at x=6 sums to
            // 40 with offset 50 + 180 = 230, so its center is 5.75.
            float runOffset = diff * x++;
            for (; x < blockWidth; x++) {
                int next = differences[x];
                if (next != 0 && diffPos != (next > 0)) {
                    break;
                }
                diff += next;
                runOffset += next * x;
            }

            int runSize;
            boolean isBlack;
            if (diff >= 0) {
                isBlack = true;
                runSize = diff;
            } else {
                isBlack = false;
                runSize = -diff;
            }
            // A zero sum always lands here, so the later division never divides by zero. continue
            // is correct because x has already moved past the run, and runs beyond the 300th are
            // scanned but dropped.
            if (runSize < MIN_RUN_LENGTH || runCount >= MAX_RUNS) {
                continue;
            }
            // 3.1 填充游程编码
            RunInfo run = runs[runCount];
            if (run == null) {
                run = new RunInfo();
                runs[runCount] = run;
            }
            // Offset and sum share a sign, so this gives the change-weighted mean position.
            run.center = runOffset / diff;
            run.size = runSize;
            run.isBlack = isBlack;
            runCount++;
        }
        // 4. 提取强游程作为分割点
        // 4.1 按强度降序排序
        if (runCount == 0) {
            return row;
        }
        Arrays.sort(runs, 0, runCount, SizeComparator.INSTANCE);
        // 4.3 选择SAMPLE_RUN_COUNT之后变化最大的位置
        if (SAMPLE_RUN_COUNT < runCount) {
            int prevRunSize = runs[SAMPLE_RUN_COUNT - 1].size;
            int maxJumpIndex = SAMPLE_RUN_COUNT;
            int maxJump = 0;
            for (int i = SAMPLE_RUN_COUNT; i < runCount; i++) {
                int runSize = runs[i].size;
                int absDiff = Math.abs(runSize - prevRunSize);
                if (absDiff > maxJump) {
                    maxJump = absDiff;
                    maxJumpIndex = i;
                }
                prevRunSize = runSize;
            }
            if (maxJumpIndex < runCount) {
                runCount = maxJumpIndex;
            }
        }
        // 4.4 按位置升序重新排序
        if (runCount == 0) {
            return row;
        }
        Arrays.sort(runs, 0, runCount, CenterComparator.INSTANCE);
        // 5. 确认行分割点
        // 6. 按分割点编码填充二值数据
        int lastEnd = 0;
        // The stretch before the first edge is black only when that edge is rising. After each
        // edge the color becomes the opposite of that edge's isBlack. Example: a falling edge at
        // 10.4, then a rising one at 20.6, leaves pixels 0 to 9 white, sets 10 to 20 black and
        // leaves the rest white.
        boolean isBlack = runs[0].isBlack;
        for (int i = 0; i < runCount; i++) {
            RunInfo run = runs[i];
            // Adding HALF before truncating rounds to the nearest pixel; setRange excludes end.
            int end = (int) (run.center * blockSize + HALF);
            if (isBlack) {
                row.setRange(lastEnd, end);
            }
            lastEnd = end;
            isBlack = !run.isBlack;
        }
        if (isBlack) {
            row.setRange(lastEnd, width);
        }
        return row;
    }

}
