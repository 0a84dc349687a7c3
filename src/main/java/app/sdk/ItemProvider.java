package app.sdk;

import java.util.List;

/**
 * Abstraction for providing list of items (key/value).
 */
public interface ItemProvider {
    /**
     * Key/value item.
     */
    class Item {
        /**
         * There is no constructor, so key and value both start as null.
         */
        public String key;
        public String value;
    }

    List<Item> getItems();
}
