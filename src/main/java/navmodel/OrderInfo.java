package navmodel;

/**
 * Order seen by the navigation states: status 1 and 3 count as an active order.
 */
public class OrderInfo {
    public int status;

    public OrderInfo(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
