/*
 * Holds a label, its text and an integer priority in public mutable fields.
 */
package app.base;

public class TrafficLabel {
    public String label;
    public String text;
    public int priority;

    public TrafficLabel(String label, String text, int priority) {
        this.label = label;
        this.text = text;
        this.priority = priority;
    }
}
