/*
 * Injection qualifier that tells apart bindings marked ForegroundScheduler.
 */
package com.syveza.syveza_android_app.core;

import javax.inject.Qualifier;

@Qualifier
public @interface ForegroundScheduler {
}
