package com.quataro.youdaqishi.di.component;

/**
 * Empty and package-private, so only this package can refer to it.
 */
@SuppressWarnings("all")
class ComponentHolder {
}
