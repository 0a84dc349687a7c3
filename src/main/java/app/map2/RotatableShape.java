/*
 * Circle delegate that adds a float rotation setter declaring no exception.
 */
package app.map2;

public interface RotatableShape extends CircleDelegate {

    public void setRotation(float r);

}
