package transfer;

/**
 * 传输过程监听。
 */
public interface TransferListener {
}
