/*
 * Checks that cachePreferList writes the picked tags into MMKV under the prefers_list key as a
 * JSON array.
 */
package com.elritix.data.preference

import androidx.appcompat.widget.f_2
import androidx.test.core.app.ApplicationProvider
import app.preference.PrefersList
import com.elritix.common.network.ApiClient
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceDataRepositoryTest {
    @Test
    fun thePickedTagsAreCachedAsJsonInTheDrawerCache() {
        // As MatrixApplication builds the preference store.
        val repository = PreferenceDataRepository(f_2(ApplicationProvider.getApplicationContext(), ApiClient()))
        repository.cachePreferList(listOf(PrefersList("romance", "1"), PrefersList("werewolf", "2")))

        // List order is kept, and each item's first value goes under tag_value and its second
        // under tag_type.
        assertEquals(
            """[{"tag_value":"romance","tag_type":"1"},{"tag_value":"werewolf","tag_type":"2"}]""",
            MMKV.defaultMMKV().decodeString("prefers_list", "")
        )
    }
}
