/*
 * Contract for objects that report whether they hold data and accept updates of type T.
 */
package com.syveza.syveza_android_app;

public interface ViewModel<T>
{
    boolean hasData();

    void update(T data);
}
