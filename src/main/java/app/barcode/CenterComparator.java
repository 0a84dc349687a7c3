/*
 * Orders runs left to right by center; the float difference is cast to int, so centers less than
 * one pixel apart tie.
 */
package app.barcode;

import java.util.Comparator;

/**
 * 游程行中点位置比较器。
 *
 */
public final class CenterComparator implements Comparator<RunInfo> {

    public static final CenterComparator INSTANCE = new CenterComparator();

    @Override
    public int compare(RunInfo a, RunInfo b) {
        return (int) (a.center - b.center);
    }
}
