/*
 * Chart filter values; safeValueOf returns UNKNOWN__ for unmatched strings instead of throwing.
 */
package graphql.type

enum class ChartsFilter(val rawValue: String) {
  TODAY("TODAY"),
  MONTH("MONTH"),
  ALL("ALL"),
  UNKNOWN__("UNKNOWN__");
  
  companion object {
    fun safeValueOf(rawValue: String): ChartsFilter = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
