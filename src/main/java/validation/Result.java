/*
 * Carries one immutable integer code describing the outcome of input validation.
 */
package validation;

/**
 * 入参校验结果：1 为通过，其余为缺失项的错误码
 */
public class Result {

    public final int code;

    public Result(int code) {
        this.code = code;
    }
}
