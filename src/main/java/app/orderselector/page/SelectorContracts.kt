/*
 * Declares empty marker interfaces: SelectorContracts and its nested Contract both extend
 * SelectorBase.
 */
package app.orderselector.page

interface SelectorContracts : SelectorBase {

    interface Contract : SelectorBase {

    }

}
