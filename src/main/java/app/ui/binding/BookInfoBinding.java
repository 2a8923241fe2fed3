package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookInfoBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView ageInfo;

    public final TextView copyrightAuthor;

    public final LinearLayoutCompat detailBottomReportView;

    public final TextView publishInfo;

    public final TextView tvOriginDes;

    public final TextView wordInfo;

    /**
     * Performs no checks; only bind verifies that the views exist.
     */
    public BookInfoBinding(LinearLayout rootView, TextView ageInfo, TextView copyrightAuthor, LinearLayoutCompat detailBottomReportView, TextView publishInfo, TextView tvOriginDes, TextView wordInfo) {
        this.rootView=rootView;
        this.ageInfo=ageInfo;
        this.copyrightAuthor=copyrightAuthor;
        this.detailBottomReportView=detailBottomReportView;
        this.publishInfo=publishInfo;
        this.tvOriginDes=tvOriginDes;
        this.wordInfo=wordInfo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup overwrites id before searching, so when the block is left id holds exactly the
     * view that failed; for example, a missing publish_info is reported as publish_info even
     * though the four earlier ids were found.
     */
    public static BookInfoBinding bind(View rootView) {
        int id;
        // Leaving this block means a required child view is missing; id then names it
        missingView: {
            id=R.id.age_info;
            TextView ageInfo=(TextView) ViewBindings.findChildViewById(rootView, id);
            if(ageInfo==null)  {
                break missingView;
            }
            id=R.id.copyright_author;
            TextView copyrightAuthor=(TextView) ViewBindings.findChildViewById(rootView, id);
            if(copyrightAuthor==null)  {
                break missingView;
            }
            id=R.id.detail_bottom_report_view;
            LinearLayoutCompat detailBottomReportView=(LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if(detailBottomReportView==null)  {
                break missingView;
            }
            id=R.id.detail_copyright_info;
            // detailCopyrightInfo is only tested for presence, so a layout lacking it cannot be
            // bound even though no field refers to it.
            ConstraintLayout detailCopyrightInfo=(ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if(detailCopyrightInfo==null)  {
                break missingView;
            }
            id=R.id.publish_info;
            TextView publishInfo=(TextView) ViewBindings.findChildViewById(rootView, id);
            if(publishInfo==null)  {
                break missingView;
            }
            id=R.id.tv_origin_des;
            TextView tvOriginDes=(TextView) ViewBindings.findChildViewById(rootView, id);
            if(tvOriginDes==null)  {
                break missingView;
            }
            id=R.id.word_info;
            TextView wordInfo=(TextView) ViewBindings.findChildViewById(rootView, id);
            if(wordInfo==null)  {
                break missingView;
            }
            // Casting rootView to LinearLayout here means a root of another type fails with
            // ClassCastException only after every child check has passed.
            return new BookInfoBinding((LinearLayout) rootView, ageInfo, copyrightAuthor, detailBottomReportView, publishInfo, tvOriginDes, wordInfo);
        }
        String name=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
