/*
 * Orders runs by descending strength, so sorting puts the strongest runs first.
 */
package app.barcode;

import java.util.Comparator;

/**
 * 游程行大小比较器。
 *
 */
public final class SizeComparator implements Comparator<RunInfo> {

    public static final SizeComparator INSTANCE = new SizeComparator();

    @Override
    public int compare(RunInfo a, RunInfo b) {
        return b.size - a.size;
    }
}
