package app.observable

/**
 * 观察者，注册到 [Observable]
 */
interface Observer
