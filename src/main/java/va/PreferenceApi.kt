/*
 * Retrofit interface: each method POSTs its model as the JSON request body to a v1/user endpoint
 * and returns a Single of the parsed response.
 */
package va

import com.elritix.common.network.model.MessageModel
import com.elritix.data.preference.network.model.PrefersModel
import com.elritix.data.preference.network.model.ReadPrefersModel
import com.elritix.data.preference.network.model.ReadingPrefersModel
import com.elritix.data.preference.network.model.SectionsModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** The reading-preference endpoints: the sections offered for a sex, and saving the user's choices. */
interface PreferenceApi {
    /**
     * Reading the offered sections is also a POST, with the requested sections sent in the body.
     */
    @POST("v1/user.readingPrefers")
    fun getUserReadingPrefers(@Body sections: SectionsModel): Single<ReadingPrefersModel>

    @POST("v1/user.savePrefers")
    fun saveUserPrefers(@Body prefers: PrefersModel): Single<MessageModel>

    @POST("v1/user.saveReadingPrefers")
    fun saveUserReadingPrefers(@Body prefers: ReadPrefersModel): Single<MessageModel>
}
