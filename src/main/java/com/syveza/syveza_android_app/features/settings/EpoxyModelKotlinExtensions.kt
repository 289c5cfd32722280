/*
 * Kotlin builder functions for the settings screen's Epoxy models. Each function creates the
 * matching generated model (the underscore-suffixed class) and runs the caller's lambda on it to
 * set attributes such as the id and listeners. It then hands the model to the ModelCollector.
 */
package com.syveza.syveza_android_app.features.settings

import com.airbnb.epoxy.ModelCollector

//GENERATED CODE
fun ModelCollector.settingsAvatar(modelInitializer: SettingsAvatarModelBuilder.() -> Unit) {
    // The initializer runs inside apply before add, so every attribute is already set when the
    // collector receives the model.
    add(SettingsAvatarModel_().apply { modelInitializer() })
}

//GENERATED CODE
fun ModelCollector.signOutButton(modelInitializer: SignOutButtonModelBuilder.() -> Unit) {
    add(SignOutButtonModel_().apply { modelInitializer() })
}

//GENERATED CODE
fun ModelCollector.changePasswordButton(modelInitializer: ChangePasswordButtonModelBuilder.() -> Unit) {
    add(ChangePasswordButtonModel_().apply { modelInitializer() })
}

//GENERATED CODE
fun ModelCollector.deleteAccount(modelInitializer: DeleteAccountModelBuilder.() -> Unit) {
    add(DeleteAccountModel_().apply { modelInitializer() })
}

//GENERATED CODE
fun ModelCollector.settingsListHeader(modelInitializer: SettingsListHeaderModelBuilder.() -> Unit) {
    add(SettingsListHeaderModel_().apply { modelInitializer() })
}

//GENERATED CODE
fun ModelCollector.settingsListItem(modelInitializer: SettingsListItemModelBuilder.() -> Unit) {
    add(SettingsListItemModel_().apply { modelInitializer() })
}
