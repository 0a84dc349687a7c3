package rallator

/**
 * 公共安全模型，由 SecurityCallMapper 从 SecurityCallEntity 转换而来
 */
class SecurityCall
