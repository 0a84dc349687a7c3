/*
 * Empty interface extending SelectorInterceptPage, with no members of its own.
 */
package app.orderselector.page

interface SelectorSortPage : SelectorInterceptPage {

}
