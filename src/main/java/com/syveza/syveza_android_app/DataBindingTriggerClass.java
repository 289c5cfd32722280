/*
 * Empty class carrying only the BindingBuildInfo annotation, with no members or behavior.
 */
package com.syveza.syveza_android_app;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
