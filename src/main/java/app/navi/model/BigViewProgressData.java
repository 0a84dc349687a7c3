/*
 * Mutable holder pairing a float progress value with a source string, both printed by toString.
 */
package app.navi.model;

public class BigViewProgressData {

    public float progress;

    public String source;

    @Override
    public String toString() {
        return "BigViewProgressData{" +
                "progress=" + progress +
                ", source='" + source + '\'' +
                '}';
    }
}
