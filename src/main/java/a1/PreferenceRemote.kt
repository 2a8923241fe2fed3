package a1

import com.elritix.common.network.NetworkClient
import va.PreferenceApi

/** The preference store's remote side: the reading-preference API over the app's network client. */
class PreferenceRemote(client: NetworkClient) {
    val api: PreferenceApi = client.create(PreferenceApi::class.java)
}
