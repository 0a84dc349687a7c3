/*
 * Checks PageNames.mapPageName, which turns raw page constants into the names used in reports.
 */
package app.contract;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PageNamesTest {

    @Test
    public void rawPageNamesMapToReportNames() {
        assertEquals("fullnavi", PageNames.mapPageName(PageNames.NAVI_PAGE));
        assertEquals("homepage", PageNames.mapPageName(PageNames.MAIN_PAGE));
        assertEquals("page_cruise", PageNames.mapPageName(PageNames.PAGE_CRUISE));
        // An unknown name falls back to "none" rather than null.
        assertEquals("none", PageNames.mapPageName("unknown"));
    }
}
