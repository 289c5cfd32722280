/*
 * Builds the settings screen as an Epoxy list from one User. The list holds an avatar row, a
 * basic-info header, and email and username rows. Stage name, location and a social section follow
 * when the user has roles, and change-password, sign-out and delete-account buttons come last.
 * Each row or button tap is passed to the SettingClickCallbacks given at construction, so the host
 * does the actual work. The avatar image is the only state that changes here: setAvatarUri stores
 * it and asks Epoxy to rebuild, which runs buildModels again.
 */
package com.syveza.syveza_android_app.features.settings

import android.net.Uri
import com.airbnb.epoxy.EpoxyController
import com.syveza.syveza_android_app.model.User
import com.syveza.syveza_android_app.utils.AppPrefs
import com.syveza.syveza_android_app.utils.ProfileAttribute
import javax.inject.Inject

/**
 * buildModels reads the user's fields on every build, so each rebuild shows whatever those fields
 * hold at that moment.
 */
class SettingsListController(
        val user: User,
        private val callbacks: SettingClickCallbacks
): EpoxyController() {

    @set:Inject
    var appPrefs: AppPrefs? = null
    /**
     * Null until setAvatarUri is called. buildModels passes it to the avatar model on each build.
     */
    private var avatarUri: Uri? = null

    fun setAvatarUri(uri: Uri?) {
        avatarUri = uri
        // Schedules buildModels to run again. Without this call the new image would not appear
        // until some other rebuild happened.
        requestModelBuild()
    }

    /**
     * The host implements these. onAttributeClicked takes a ProfileAttribute, so one method serves
     * every editable field row.
     */
    interface SettingClickCallbacks {
        fun onAvatarClicked()
        fun onLogoutClicked()
        fun onDeleteAccountClicked()
        fun onChangePasswordClicked()
        fun onAttributeClicked(attribute: ProfileAttribute)
    }

    /**
     * The order of the addTo calls is the order of rows on screen. Each id is a fixed string, so
     * Epoxy can match rows between builds and update only the ones whose attributes changed.
     */
    override fun buildModels() {

        // Avatar
        SettingsAvatarModel_()
                .id("settings_avatar")
                .imageUri(avatarUri)
                .avatarClickListener { _, _, _, _ ->  callbacks.onAvatarClicked() }
                .addTo(this)

        // Basic Info
        SettingsListHeaderModel_()
                .id("settings_basic_info")
                .title("Basic Info")
                .addTo(this)

        // Email
        SettingsListItemModel_()
                .id("settings_email")
                .type("Email")
                .value(if (user.email.isNullOrEmpty()) "Add email..." else user.email)
                .settingClickListener { _, _, _, _ -> callbacks.onAttributeClicked(ProfileAttribute.EMAIL) }
                .addTo(this)

        // Username
        SettingsListItemModel_()
                .id("settings_username")
                .type("Username")
                .value(if (user.username.isNullOrEmpty()) "Add username..." else user.username)
                .settingClickListener { _, _, _, _ -> callbacks.onAttributeClicked(ProfileAttribute.USERNAME) }
                .addTo(this)

        // If roles is null or empty, Stage Name, Location, the Social header, Twitter, Instagram
        // and Website are all left out. For example, a user with no roles sees the avatar, the
        // Basic Info header, email, username and the three buttons.
        if (!user.roles.isNullOrEmpty()) {
            // Stage name and the rest are only shown for users with roles
            SettingsListItemModel_()
                    .id("settings_display_name")
                    .type("Stage Name")
                    .value(if (user.displayname.isNullOrEmpty()) "Add stage name..." else user.displayname)
                    .settingClickListener { _, _, _, _ -> callbacks.onAttributeClicked(ProfileAttribute.DISPLAYNAME) }
                    .addTo(this)

            // Location
            SettingsListItemModel_()
                    .id("settings_location")
                    .type("Location")
                    .value(if (user.location.isNullOrEmpty()) "Add location..." else user.location)
                    .settingClickListener { _, _, _, _ -> callbacks.onAttributeClicked(ProfileAttribute.LOCATION) }
                    .addTo(this)

            // Social
            SettingsListHeaderModel_()
                    .id("settings_social")
                    .title("Social")
                    .addTo(this)

            // Twitter
            SettingsListItemModel_()
                    .id("settings_twitter")
                    .type("Twitter")
                    .value(if (user.twitter.isNullOrEmpty()) "Add Twitter..." else user.twitter)
                    .settingClickListener { _, _, _, _ -> callbacks.onAttributeClicked(ProfileAttribute.TWITTER) }
                    .addTo(this)

            // Instagram
            SettingsListItemModel_()
                    .id("settings_instagram")
                    .type("Instagram")
                    .value(if (user.instagram.isNullOrEmpty()) "Add Instagram..." else user.instagram)
                    .settingClickListener { _, _, _, _ -> callbacks.onAttributeClicked(ProfileAttribute.INSTAGRAM) }
                    .addTo(this)

            // Website
            SettingsListItemModel_()
                    .id("settings_website")
                    .type("Website")
                    .value(if (user.website.isNullOrEmpty()) "Add Website..." else user.website)
                    .settingClickListener { _, _, _, _ -> callbacks.onAttributeClicked(ProfileAttribute.WEBSITE) }
                    .addTo(this)
        }


        // Change Password
        ChangePasswordButtonModel_()
                .id("settings_change_password")
                .changePasswordClickListener { _, _, _, _ -> callbacks.onChangePasswordClicked() }
                .addTo(this)

        // Sign Out
        SignOutButtonModel_()
                .id("settings_sign_out")
                .signOutClickListener { _, _, _, _ -> callbacks.onLogoutClicked() }
                .addTo(this)

        // Delete Account
        DeleteAccountModel_()
                .id("settings_delete_account")
                .deleteAccountClickListener { _, _, _, _ -> callbacks.onDeleteAccountClicked() }
                .addTo(this)
    }
}
