/*
 * Base holder that stores the row view in bindView and gives subclasses property delegates. Each
 * delegate finds a child view by id on its first read and keeps it afterwards.
 */
package com.syveza.syveza_android_app.shared

import android.view.View

import com.airbnb.epoxy.EpoxyHolder

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class KotlinEpoxyHolder : EpoxyHolder() {
  lateinit var itemView: View

  /**
   * Reading such a property before bindView fails on the uninitialized itemView, and a missing id
   * throws IllegalStateException naming the property.
   */
  protected fun <V : View> bind(id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V> = Lazy<V> { holder, prop ->
      holder.itemView.findViewById(id)
          ?: throw IllegalStateException("View ID $id for '${prop.name}' not found.")
    }

  override fun bindView(itemView: View) {
    this.itemView = itemView
  }

  // Looks the view up on first access and caches it afterwards
  private class Lazy<out V>(private val initializer: (KotlinEpoxyHolder, KProperty<*>) -> V) : ReadOnlyProperty<KotlinEpoxyHolder, V> {
    /**
     * EMPTY marks the not-yet-loaded state and cannot be mistaken for any view, so the lookup runs
     * at most once per delegate.
     */
    private var value: Any? = EMPTY

    private object EMPTY

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V {
      if (value == EMPTY) {
        value = initializer(thisRef, property)
      }
      return value as V
    }
  }
}
