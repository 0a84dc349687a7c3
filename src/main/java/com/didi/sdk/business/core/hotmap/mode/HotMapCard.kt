/*
 * Empty holder types: a card class with a nested Item class, neither with members.
 */
package com.didi.sdk.business.core.hotmap.mode

/**
 * 热力图卡片，Item 为卡片中的一个条目。
 */
class HotMapCard {

    class Item
}
