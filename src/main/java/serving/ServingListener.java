package serving;

/**
 * 服务场景监听器接口
 */
public interface ServingListener {
}
