/*
 * Empty interface extending SelectorPage, a sibling of SelectorMainPage.
 */
package app.orderselector.page

interface SelectorOtherPage : SelectorPage {

}
