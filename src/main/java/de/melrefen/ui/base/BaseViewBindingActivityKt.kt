/*
 * Basket tab indexes for logged-in and logged-out bottom navigation menus.
 */
@file:JvmName("BaseViewBindingActivityKt")

package de.melrefen.ui.base

const val LOGGED_IN_BASKET_POSITION = 3

const val LOGGED_OUT_BASKET_POSITION = 2
