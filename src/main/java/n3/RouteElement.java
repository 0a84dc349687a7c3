package n3;

/**
 * Base of the route elements; RouteDetail compares elements by id first.
 */
public class RouteElement {
    public String id = "";
}
