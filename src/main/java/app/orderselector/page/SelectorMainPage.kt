/*
 * Empty interface adding no members to what SelectorPage inherits.
 */
package app.orderselector.page

interface SelectorMainPage : SelectorPage {

}
