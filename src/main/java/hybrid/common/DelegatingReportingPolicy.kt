/*
 * Forwards every ReportingPolicy call to the wrapped policy unchanged, so reads and setting
 * changes act only on the delegate.
 */
package hybrid.common

class DelegatingReportingPolicy(private val delegate: ReportingPolicy) : ReportingPolicy {
    override fun report(report: Boolean) {
        delegate.report(report)
    }

    override fun getTag(): Any? {
        return delegate.getTag()
    }

    override fun setReportingEnabled(report: Boolean) {
        delegate.setReportingEnabled(report)
    }

    override fun setAllowReporting(allowReporting: Boolean) {
        delegate.setAllowReporting(allowReporting)
    }
}
