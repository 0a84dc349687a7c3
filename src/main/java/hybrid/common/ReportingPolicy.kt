/*
 * Engine-neutral handle that controls whether web engine results are reported.
 */
package hybrid.common

/**
 * Web 内核的上报策略：是否上报本次结果，以及是否允许上报。
 */
interface ReportingPolicy : Handle {
    fun report(report: Boolean)

    fun setReportingEnabled(report: Boolean)

    fun setAllowReporting(allowReporting: Boolean)
}
