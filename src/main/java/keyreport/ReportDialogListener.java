package keyreport;

/**
 * Contract of two no-argument callbacks, onShow and onDismiss, neither returning a result.
 */
public interface ReportDialogListener {
    void onShow();
    void onDismiss();
}
