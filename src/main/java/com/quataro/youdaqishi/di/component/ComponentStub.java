/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.quataro.youdaqishi.di.component;

class ComponentStub {
    
}
