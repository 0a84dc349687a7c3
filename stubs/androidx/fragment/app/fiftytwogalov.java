// Stands in for the dialog-fragment base class the record-permission code names by its shortened
// name in androidx.fragment.app; it is a plain DialogFragment.
package androidx.fragment.app;

public class fiftytwogalov extends DialogFragment {
}
