/*
 * Mutable holder for four collections: a concurrent key-value map, an ordered name list and two
 * string sets. isIncomplete and clear each act on all four.
 */
package app.transaction;

import app.util.MassLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TransactionInfo {

    public ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();
    public List<String> names = new ArrayList<>();
    public Set<String> tags = new HashSet<>();
    public Set<String> labels = new HashSet<>();

    /**
     * True while any one collection is empty. For example, values and names filled but tags empty
     * still counts as incomplete.
     */
    public boolean isIncomplete() {
        return values.isEmpty() || names.isEmpty() || tags.isEmpty() || labels.isEmpty();
    }

    public void clear() {
        try {
            // The fields are public and not final, so callers can set one to null; each is checked
            // before clearing. Any failure is logged as a warning instead of being thrown.
            if (values != null) {
                values.clear();
            }
            if (names != null) {
                names.clear();
            }
            if (tags != null) {
                tags.clear();
            }
            if (labels != null) {
                labels.clear();
            }
        } catch (Throwable e) {
            MassLogger.warn("TransactionInfo clear fail");
        }
    }

}
