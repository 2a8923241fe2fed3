package preference

import app.preference.PrefersList
import app.preference.ReadingPrefers
import io.reactivex.Single

/** The user's reading preferences; PreferenceDataRepository implements it. */
interface PreferenceRepository {
    fun getUserReadingPrefers(sex: Int): Single<ReadingPrefers>

    fun cachePreferList(list: List<PrefersList>)
}
