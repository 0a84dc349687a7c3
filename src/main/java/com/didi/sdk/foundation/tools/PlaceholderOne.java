/*
 * Declares an empty, final class in the tools package with no members.
 */
package com.didi.sdk.foundation.tools;

public final class PlaceholderOne {
}
