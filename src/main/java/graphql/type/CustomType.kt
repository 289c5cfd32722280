/*
 * Maps three GraphQL scalar names to the Kotlin class used for them: ID becomes kotlin.String,
 * while ISO8601DateTime and NilString stay kotlin.Any.
 */
package graphql.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
  ID {
    override fun typeName(): String = "ID"

    override fun className(): String = "kotlin.String"
  },
  ISO8601DATETIME {
    override fun typeName(): String = "ISO8601DateTime"

    override fun className(): String = "kotlin.Any"
  },
  NILSTRING {
    override fun typeName(): String = "NilString"

    override fun className(): String = "kotlin.Any"
  }
}
