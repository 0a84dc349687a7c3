/*
 * Three independent long fields; elapsedTime is never computed from startTime and endTime here.
 */
package app.navi.model;

public class DurationStats {

    public long startTime;

    public long endTime;

    public long elapsedTime;
}
