package ui;

/**
 * MVP 视图契约的基接口，T 为与视图配对的 presenter 类型。
 */
public interface BaseView<T> {
}
