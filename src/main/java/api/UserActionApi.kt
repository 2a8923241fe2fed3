package api

import com.elritix.data.useraction.network.model.UserActionDialogDataModel
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The user-action dialog endpoints UserActionDialogDataRepository calls. */
interface UserActionApi {
    /** The dialogs of one pop position, by action key. */
    @GET("v1/user_action.page")
    fun getPageData(@Query("pop_position") popPosition: String): Single<Map<String, UserActionPopActionDetailModel>>

    /** Every pop position's dialogs and how long they stay valid. */
    @GET("v1/user_action.dialog")
    fun getDialogData(): Single<UserActionDialogDataModel>
}
