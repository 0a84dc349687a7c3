package app.orderselector.page

/**
 * Root of the order-selector page contracts.
 */
interface SelectorBase
