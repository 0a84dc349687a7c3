/*
 * Empty interface extending SelectorBase; SelectorSortPage builds on it.
 */
package app.orderselector.page

interface SelectorInterceptPage : SelectorBase {

}
