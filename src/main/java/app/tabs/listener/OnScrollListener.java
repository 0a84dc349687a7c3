/*
 * Callback receiving a scroll position as x and y values.
 */
package app.tabs.listener;

public interface OnScrollListener {

    void onScroll(int x, int y);
}
