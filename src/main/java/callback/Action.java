/*
 * A single callback; perform takes no input and returns nothing.
 */
package callback;

public interface Action {
    void perform();
}
