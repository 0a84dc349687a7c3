// Stand-in for the maker's remote config SDK: an error record the SDK hands to the app.
package com.didichuxing.apollo.sdk.log;

public class ApolloErrorLog {
    private final String event;
    private final String message;

    public ApolloErrorLog(String event, String message) {
        this.event = event;
        this.message = message;
    }

    /** The error's event name. */
    public String fiftytwojmdzepif() {
        return event;
    }

    /** The error's message. */
    public String fiftytworlvfgrgx() {
        return message;
    }
}
