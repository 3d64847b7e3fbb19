/*
 * Declares an empty package-private class, with no fields or methods defined.
 */
package com.quataro.youdaqishi.di.component;

class PlaceholderComponentD {}
