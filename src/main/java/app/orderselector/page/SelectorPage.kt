/*
 * Empty interface extending SelectorInstantListPage; the main and other pages extend it.
 */
package app.orderselector.page

interface SelectorPage : SelectorInstantListPage {

}
