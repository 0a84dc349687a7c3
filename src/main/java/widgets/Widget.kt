package widgets

/**
 * WidgetFactory 创建的组件
 */
interface Widget
