/*
 * Supplies a pager with one fragment per string in photos. getItem builds a PhotoFragment that
 * carries its string in its arguments under KEY_PHOTO. Once the fragment's view exists, Glide
 * loads that string into a full-page, centred ImageView.
 */
package preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bumptech.glide.Glide
import android.widget.ImageView

/** One page per photo address (a URL or a content URI). */
class PreviewAdapter(fm: FragmentManager, private val photos: Array<String>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = photos.size

    /**
     * The address goes into arguments, not a field, so it survives when the state adapter
     * recreates the fragment from saved state.
     */
    override fun getItem(position: Int): Fragment = PhotoFragment().apply {
        arguments = bundleOf(PhotoFragment.KEY_PHOTO to photos[position])
    }

    /** Shows one photo, whole. */
    class PhotoFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ImageView(inflater.context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The cast holds because onCreateView always returns an ImageView. Glide is tied to
            // this fragment, so the load follows the fragment's lifecycle.
            Glide.with(this).load(arguments?.getString(KEY_PHOTO)).into(view as ImageView)
        }

        companion object {
            const val KEY_PHOTO = "photo"
        }
    }
}
