/*
 * Routes the mixtape overflow popup's selections back to the fragment it was built for: full
 * mixtape reloads through showFullMixtape, share goes through the fragment's shareHelper, and
 * add-to-playlist opens the playlist picker. Returns true for those three ids and false for any
 * other.
 */
package com.syveza.syveza_android_app.features.mixtapedetails

import android.annotation.SuppressLint
import android.view.MenuItem

import androidx.appcompat.view.menu.MenuBuilder

import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.model.mixtapes.Mixtape

@SuppressLint("RestrictedApi")
class MixtapeDetailsFragmentMenuCallback(
  private val fragment: MixtapeDetailsFragment,
  private val mixtape: Mixtape,
) : MenuBuilder.Callback {
  override fun onMenuItemSelected(builder: MenuBuilder, item: MenuItem): Boolean {
    return when {
      item.itemId == R.id.action_full_mixtape -> {
        fragment.showFullMixtape()
        true
      }
      item.itemId == R.id.action_share -> {
        fragment.shareHelper.shareMixtape(fragment.requireActivity(), mixtape)
        true
      }
      item.itemId == R.id.action_add_to_playlist -> {
        fragment.addMixtapeToPlaylist(mixtape)
        true
      }
      else -> false
    }
  }

  override fun onMenuModeChange(menu: MenuBuilder) {}
}
