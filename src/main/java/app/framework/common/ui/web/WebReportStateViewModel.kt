/*
 * Holds a list of Bundle objects and an error message as observable LiveData.
 */
package app.framework.common.ui.web

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WebReportStateViewModel : ViewModel() {
    var bundles = MutableLiveData<List<Bundle>>()
    var errorMessage = MutableLiveData<String>()
}
