package app.framework.common.ui.dialog

import androidx.fragment.app.DialogFragment

/**
 * The plain dialog whose close button ActivityCenterClickListener (id 3) handles by dismissing it;
 * the first commit keeps nothing of it but that call.
 */
class CommonDialog : DialogFragment()
