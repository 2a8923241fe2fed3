/*
 * Binds a dialog layout with a ConstraintLayout root and two AppCompatTextView views for the
 * description and the title. bind looks up report_desc before report_title and throws, naming
 * whichever one is found missing first.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportDialogBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView reportDesc;

    public final AppCompatTextView reportTitle;

    /**
     * Both text parameters have the same type, so swapping them still compiles but puts each view
     * in the other's field.
     */
    public ReportDialogBinding2(ConstraintLayout rootView, AppCompatTextView reportDesc, AppCompatTextView reportTitle) {
        this.rootView=rootView;
        this.reportDesc=reportDesc;
        this.reportTitle=reportTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ReportDialogBinding2 bind(View rootView) {
        int id;
        // Leaving this block means a required child view is missing; id then names it
        missingView: {
            id=R.id.report_desc;
            AppCompatTextView reportDesc=(AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if(reportDesc==null)  {
                break missingView;
            }
            id=R.id.report_title;
            AppCompatTextView reportTitle=(AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if(reportTitle==null)  {
                break missingView;
            }
            // The root is cast to ConstraintLayout only after both text views are found.
            return new ReportDialogBinding2((ConstraintLayout) rootView, reportDesc, reportTitle);
        }
        String name=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
