/*
 * Implements SessionState by keeping flags, timestamps and strings in dataSources.cache under
 * fixed keys, and by calling dataSources.remoteProvider.api for server data. Most getters pair
 * with a setter over one key, so a getter's default holds until that setter first writes. Network
 * reads return a Single that passes through ExceptionTransform.single() before being mapped to app
 * models. getAdsConfig answers at once from cached JSON and refetches when stale, calling
 * RxStore.invalidate once new data is stored. A few checks read other stores: the token and user,
 * a shelf-sync counter, the cache folders and a local database.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.network.model.AdsConfigModel
import com.elritix.data.network.model.AdsConfigModelJsonAdapter
import mapper.toMessage
import io.reactivex.Single
import app.mapper.ModelMapper
import app.model.ActOperation
import app.model.AdConfigItem
import app.model.AdsConfig
import app.model.AppVersionNew
import app.model.Notice
import app.service.SessionState
import group.deny.app.util.InputMethodUtil

class SystemDataRepository(val dataSources: CoreStore) : SessionState {

    override fun setSessionToken(id: String) {
        // getDistinctId reads this key and returns an empty string until it is written.
        dataSources.cache.putString("distinct_id", id)
    }

    override fun getDistinctId(): String {
        return dataSources.cache.getString("distinct_id", "")
    }

    override fun getRemindLoginTime(): Long {
        return dataSources.cache.getLong("last_remind_login_time")
    }

    override fun saveSession() {
        // isFirstLaunch defaults to true, so it turns false only after this runs.
        dataSources.cache.putBoolean("is_first_open", false)
    }

    /**
     * Calls the system-warn endpoint and maps the result with ModelMapper.toActOperation.
     */
    override fun getUserInfo(): Single<ActOperation> {
        return dataSources.remoteProvider.api.getSystemWarn()
            .compose(ExceptionTransform.single())
            .map { with(ModelMapper) { it.toActOperation() } }
    }

    override fun isFirstLaunch(): Boolean {
        return dataSources.cache.getBoolean("is_first_open", true)
    }

    override fun isMineGuideShown(): Boolean {
        return dataSources.cache.getBoolean("show_mine_guide", false)
    }

    override fun getPushNoticeTime(): Long {
        return dataSources.cache.getLong("show_push_notice")
    }

    override fun setFontSize(value: Int) {
        // getStatus reads this key and returns 0 until a value is stored.
        dataSources.cache.putInt("reader_text_font_type", value)
    }

    override fun getNickname(): String {
        // setAccountName writes this key; home is returned until it does.
        return dataSources.cache.getString("ab_test_position", "home")
    }

    override fun isLibraryLongClickGuideShown(): Boolean {
        return dataSources.cache.getBoolean("show_library_long_click_guide", false)
    }

    override fun isReadingModeGuideShown(): Boolean {
        return dataSources.cache.getBoolean("show_reading_mode_guide", false)
    }

    override fun getStatus(): Int {
        return dataSources.cache.getInt("reader_text_font_type", 0)
    }

    override fun isParagraphCommentsShown(): Boolean {
        return dataSources.cache.getBoolean("show_paragraph_comments", true)
    }

    override fun updateSession() {
        val uid = dataSources.getBalance()
        // The value of dataSources.getBalance() is appended to the key, so each value keeps its
        // own timestamp; getPreferenceTime reads it and resetVipRewardsTime sets it to 0.
        dataSources.cache.putLong("last_got_vip_rewards_time:$uid", System.currentTimeMillis())
    }

    override fun clearLocalData() {
        dataSources.cache.putBoolean("show_library_long_click_guide", true)
    }

    override fun isLibraryDragGuideShown(): Boolean {
        return dataSources.cache.getBoolean("show_library_drag_guide", false)
    }

    override fun getLoginTime(): Long {
        val uid = dataSources.getBalance()
        return dataSources.cache.getLong("system_warn_close_time:$uid")
    }

    override fun isFirstUpdateChannel(): Boolean {
        return dataSources.cache.getBoolean("is_first_update_channel", true)
    }

    override fun getPreferenceTime(): Long {
        val uid = dataSources.getBalance()
        return dataSources.cache.getLong("last_got_vip_rewards_time:$uid")
    }

    override fun setAccountName(value: String) {
        dataSources.cache.putString("ab_test_position", value)
    }

    override fun getSettings(): Single<AppVersionNew> {
        return dataSources.remoteProvider.api.getAppVersionNew()
            .compose(ExceptionTransform.single())
            .map {
                // Arguments are passed by position, so their order must match the AppVersionNew
                // constructor.
                AppVersionNew(it.content, it.downloadUrl, it.forcedUpdate, it.siteName, it.title, it.updateVersion, it.version, it.versionCode, it.abTest)
            }
    }

    override fun setNightMode(value: Boolean) {
        dataSources.cache.putBoolean("show_paragraph_comments", value)
    }

    override fun setChannel(value: String) {
        // A blank value saves nothing, so isFirstUpdateChannel keeps its default of true until a
        // non-blank channel arrives.
        if (value.isNotBlank()) {
            dataSources.cache.putBoolean("is_first_update_channel", false)
            dataSources.cache.putString("sensors_channel", value)
        }
    }

    public fun bindAppId(appId: String?, biz: String, data: String): Single<Notice> {
        // A null appId is sent as an empty string, and the second argument is always empty.
        return dataSources.remoteProvider.api.reportAppId(appId ?: "", "", biz, data)
            .compose(ExceptionTransform.single())
            .map { it.toMessage() }
    }

    override fun shouldShowRecommendDialog(): Boolean {
        return dataSources.cache.getBoolean("show_recommend_dialog", true)
    }

    override fun hideRecommendDialog() {
        dataSources.cache.putBoolean("show_recommend_dialog", false)
    }

    override fun saveRemindLoginTime() {
        dataSources.cache.putLong("last_remind_login_time", System.currentTimeMillis())
    }

    override fun refreshToken() {
        dataSources.cache.putBoolean("show_library_drag_guide", true)
    }

    public fun resetVipRewardsTime() {
        val uid = dataSources.getBalance()
        dataSources.cache.putLong("last_got_vip_rewards_time:$uid", 0L)
    }

    public fun getAdsConfig(key: String): AdsConfig {
        val cache = dataSources.cache
        // The ads config is stored as Moshi JSON under config.ads, with its save time under
        // config.ads:time.
        val json = cache.getString("config.ads", "")
        val pair = if (json.isBlank()) {
            // With no cached JSON the time is 0, so the check below always starts a fetch.
            Pair(0L, AdsConfigModel())
        } else {
            val time = cache.getLong("config.ads:time")
            val model = AdsConfigModelJsonAdapter(cache.client.moshi()).fromJson(json)
            Pair(time, model ?: AdsConfigModel())
        }
        val lastUpdate = pair.first
        val config = pair.second
        // Refresh in the background when the cached config is stale or was never loaded.
        if (lastUpdate + refreshIntervalMs < System.currentTimeMillis() || config.updateTime == 0L) {
            // The fetch is subscribed without waiting, so this call still returns the cached
            // config; the new one is saved for later calls before key goes to RxStore.invalidate.
            dataSources.remoteProvider.api.getAdsConfig()
                .doOnSuccess { model ->
                    val store = dataSources.cache
                    store.putString("config.ads", AdsConfigModelJsonAdapter(store.client.moshi()).toJson(model))
                    store.putLong("config.ads:time", System.currentTimeMillis())
                    RxStore.invalidate(key)
                }
                .subscribe()
        }
        return AdsConfig(
            config.updateTime,
            config.ads.map {
                // The unit id is trimmed, so stray whitespace in the stored JSON is dropped.
                AdConfigItem(it.id, it.display, it.refreshTime, it.adId.trim(), it.type)
            }
        )
    }

    /** Signed in: the store holds a token. */
    override fun isLoggedIn(): Boolean = !dataSources.token.isNullOrEmpty()

    /**
     * Depends only on dataSources.user, not on the token that isLoggedIn checks.
     */
    override fun isGuest(): Boolean = dataSources.user == null

    /** VipInfoHandler keeps the VIP state in the store's isLoggedIn flag. */
    override fun isVip(): Boolean = dataSources.isLoggedIn

    override fun clearSession() {
        dataSources.clear()
    }

    /** Shows the first-run guides again. */
    override fun resetState() {
        listOf("show_mine_guide", "show_reading_mode_guide", "show_library_long_click_guide", "show_library_drag_guide")
            .forEach { dataSources.cache.putBoolean(it, false) }
    }

    /**
     * This key holds the time getPushNoticeTime returns; any positive value counts as on.
     */
    override fun isNotificationsOn(): Boolean = dataSources.cache.getLong("show_push_notice") > 0

    override fun isOffline(): Boolean = !isLoggedIn()

    /** A shelf sync with the server is running. */
    override fun isSyncing(): Boolean = dataSources.shelfSyncs.get() > 0

    /**
     * The server's version tips name a newer version code than the installed app's, or ask for an
     * update (the rule the update dialogs apply); false when the tips can't be had.
     */
    override fun hasNewVersion(): Boolean = runCatching {
        // blockingGet holds the calling thread until the request finishes; any error from the
        // request or the mapping is caught by runCatching and gives false.
        val tips = getSettings().blockingGet()
        tips.versionCode > InputMethodUtil.getVersionCode(dataSources.cache.client.context) || tips.updateVersion == 1
    }.getOrDefault(false)

    /** Bytes in the app's cache folders (internal and external, image cache included). */
    override fun getCacheSize(): Long {
        val context = dataSources.cache.client.context
        // externalCacheDir may be null and listOfNotNull drops it; walkTopDown descends into
        // subfolders and only files are summed.
        return listOfNotNull(context.cacheDir, context.externalCacheDir)
            .sumOf { dir -> dir.walkTopDown().filter { it.isFile }.sumOf { it.length() } }
    }

    /** The signed-in user's local shelf and reading-history operations not yet sent to the server. */
    override fun getSyncCount(): Long {
        // The uid fills both placeholders, one per subquery, so the result adds both tables'
        // counts for that user.
        val uid = dataSources.getUserId()
        // use closes the cursor, and the return inside it leaves the method; a cursor with no row
        // gives 0.
        dataSources.localProvider.databaseHolder.database
            .query("select (select count(*) from shelf_op where uid=?) + (select count(*) from history_op where uid=?)", arrayOf<Any>(uid, uid))
            .use { return if (it.moveToFirst()) it.getLong(0) else 0L }
    }

    /**
     * Thirty minutes in milliseconds; as a property it is set at construction, before getAdsConfig
     * can read it.
     */
    private val refreshIntervalMs = 30 * 60 * 1000
}
