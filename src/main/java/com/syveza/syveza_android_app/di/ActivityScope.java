/*
 * Scope used by ViewComponent and ViewModule's bindings; with no @Retention it keeps the default
 * CLASS retention.
 */
package com.syveza.syveza_android_app.di;

import javax.inject.Scope;

@Scope
public @interface ActivityScope {
}
