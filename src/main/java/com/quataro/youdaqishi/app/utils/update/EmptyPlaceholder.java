package com.quataro.youdaqishi.app.utils.update;

/**
 * Has no fields or methods and holds no state.
 */
class EmptyPlaceholder {

}
