/*
 * Gives Apollo a ResponseFieldMapper for the query's Data, which builds the result by delegating
 * to Data's companion invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<UserWithIdQuery.Data> {
    override fun map(responseReader: ResponseReader): UserWithIdQuery.Data {
        return UserWithIdQuery.Data.invoke(responseReader)
    }
}
