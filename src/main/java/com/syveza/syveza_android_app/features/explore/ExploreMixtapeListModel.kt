/*
 * Shows a titled section of mixtapes in a nested Epoxy grid with a view-all button. Each bind
 * builds a fresh EpoxyAlbumListItemController, hands it this model as its AlbumListClickCallbacks
 * and feeds it the mixtapes list, which it turns into one AlbumListItemModel_ per mixtape. A tap
 * on an item comes back through onAlbumClicked with the item's position, which is looked up in the
 * same mixtapes list and passed with the tapped view to mixtapeItemClickHandler.
 */
package com.syveza.syveza_android_app.features.explore

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.component.SpacesItemDecoration
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.recycler_item_explore_album_list)
abstract class ExploreMixtapeListModel : EpoxyModelWithHolder<ExploreMixtapeListModel.Holder>(), AlbumListClickCallbacks {

  @EpoxyAttribute
  var mixtapes: List<Mixtape>? = null

  @EpoxyAttribute
  var title: String? = null

  @EpoxyAttribute
  var mixtapeItemClickHandler: ((Mixtape, View) -> Unit)? = null

  @EpoxyAttribute
  var viewAllClickListener: View.OnClickListener? = null

  @EpoxyAttribute
  var span: Int = 1


  override fun bind(holder: Holder) {

    // A new controller is made on every bind and holds no mixtapes until setMixtapes runs at the
    // end of this method.
    val epoxyAlbumListItemController = EpoxyAlbumListItemController(this)

    // The cast requires the layout's RecyclerView to use a GridLayoutManager; any other manager
    // makes this line throw ClassCastException.
    val layoutManager: GridLayoutManager = holder.recyclerView.layoutManager as GridLayoutManager
    holder.titleTextView.text = title
    holder.viewAllButton.setOnClickListener(viewAllClickListener)
    holder.recyclerView.setItemSpacingDp(8)
    holder.recyclerView.setController(epoxyAlbumListItemController)
    val resources = holder.recyclerView.context.resources
    val verticalSpacingDimension = resources.getDimensionPixelSize(R.dimen.explore_grid_vertical_spacing)
    // A null list counts as zero items for the spacing decoration.
    val mixtapesCount = mixtapes?.size ?: 0

    // The count is fixed into the decoration when it is added, so any spacing decoration from an
    // earlier bind is replaced with one for the current count.
    for (i in holder.recyclerView.itemDecorationCount - 1 downTo 0) {
      if (holder.recyclerView.getItemDecorationAt(i) is SpacesItemDecoration) {
        holder.recyclerView.removeItemDecorationAt(i)
      }
    }
    // Only vertical spacing is set by this decoration; the horizontal value is 0.
    holder.recyclerView.addItemDecoration(SpacesItemDecoration(verticalSpacingDimension, 0, mixtapesCount))
    layoutManager.spanCount = span
    // With a null list setMixtapes is not called, so the new controller builds no items.
    mixtapes?.let { epoxyAlbumListItemController.setMixtapes(it) }

  }

  override fun onAlbumClicked(index: Int, view: View) {
    // index is the position the nested controller gave the item, which matches this list because
    // the controller was filled from it.
    val mixtape: Mixtape? = mixtapes?.get(index)
    if (mixtapeItemClickHandler != null && mixtape != null) {
      mixtapeItemClickHandler!!.invoke(mixtape, view)

    }
  }

  class Holder : KotlinEpoxyHolder() {
    val titleTextView by bind<TextView>(R.id.explore_album_list_title_textview)
    val viewAllButton by bind<Button>(R.id.explore_album_list_view_all_button)
    val recyclerView by bind<EpoxyRecyclerView>(R.id.recycler_album_list)

  }

  class EpoxyAlbumListItemController(private val callbacks: AlbumListClickCallbacks): EpoxyController() {

    private var mixtapes: List<Mixtape>? = null

    fun setMixtapes(mixtapes: List<Mixtape>) {
      this.mixtapes = mixtapes
      requestModelBuild()
    }

    override fun buildModels() {
      mixtapes?.forEachIndexed { index: Int, mixtape: Mixtape ->
        val albumListItemModel = AlbumListItemModel_()
        // The mixtape id also serves as the Epoxy model id, which Epoxy uses to tell items apart
        // between builds.
        albumListItemModel.id(mixtape.id)
        albumListItemModel.mixtapeId(mixtape.id)
          .index(index)
          .coverImageUrl(mixtape.covers.medium)
          .title(mixtape.title)
          .subtitle(mixtape.artistsText)
          .itemClickHandler { index, view ->
            callbacks.onAlbumClicked(index, view)
          }
        add(albumListItemModel)
      }
    }


  }
}
