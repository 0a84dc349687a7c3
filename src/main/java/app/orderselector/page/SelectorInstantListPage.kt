/*
 * Empty interface extending SelectorBase; SelectorPage builds on it.
 */
package app.orderselector.page

interface SelectorInstantListPage : SelectorBase {

}
