package com.didi.sdk.business.view.base

/**
 * 组件视图的公共父接口
 */
interface IBaseView
