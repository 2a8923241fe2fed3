/*
 * Holds typed references to the views of an email-binding layout and builds them from a root view
 * that has already been inflated. The static bind method walks a fixed list of child ids in order
 * and casts each view it finds to its expected type. It then either returns a filled instance or
 * throws, naming the first id it could not find. Three of the looked-up views (the description,
 * the title and the input container) must exist for bind to succeed, but they are not kept as
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BindEmailBinding3 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout sendCodeButton;

    public final ImageView clearText;

    public final AppCompatEditText editEmail;

    public final ProgressBar emailLoadingProgress;

    public final TextView emailSuffix;

    public final TextView sendStatus;

    /**
     * Stores each reference exactly as given, with no null checks; bind is the path that
     * guarantees every argument is non-null.
     */
    public BindEmailBinding3(ConstraintLayout rootView, ConstraintLayout sendCodeButton, ImageView clearText, AppCompatEditText editEmail, ProgressBar emailLoadingProgress, TextView emailSuffix, TextView sendStatus) {
        this.rootView=rootView;
        this.sendCodeButton=sendCodeButton;
        this.clearText=clearText;
        this.editEmail=editEmail;
        this.emailLoadingProgress=emailLoadingProgress;
        this.emailSuffix=emailSuffix;
        this.sendStatus=sendStatus;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The search order decides which id is reported when several views are missing: with both
     * edit_email and send_status absent, the exception names edit_email because it is checked
     * first.
     */
    public static BindEmailBinding3 bind(View rootView) {
        int id;
        // Leaving this block means a required child view is missing; id then names it
        missingView: {
            id=R.id.bind_email_des;
            // findChildViewById returns null when no view with this id exists under rootView; if a
            // view has the id but is of another class, the cast fails with ClassCastException
            // instead.
            TextView bindEmailDes=(TextView) ViewBindings.findChildViewById(rootView, id);
            if(bindEmailDes==null)  {
                break missingView;
            }
            id=R.id.bind_email_title;
            TextView bindEmailTitle=(TextView) ViewBindings.findChildViewById(rootView, id);
            if(bindEmailTitle==null)  {
                break missingView;
            }
            id=R.id.btn_send_code;
            ConstraintLayout sendCodeButton=(ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if(sendCodeButton==null)  {
                break missingView;
            }
            id=R.id.clear_text;
            ImageView clearText=(ImageView) ViewBindings.findChildViewById(rootView, id);
            if(clearText==null)  {
                break missingView;
            }
            id=R.id.edit_email;
            AppCompatEditText editEmail=(AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if(editEmail==null)  {
                break missingView;
            }
            id=R.id.edit_email_container;
            LinearLayout editEmailContainer=(LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if(editEmailContainer==null)  {
                break missingView;
            }
            id=R.id.email_loading_progress;
            ProgressBar emailLoadingProgress=(ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if(emailLoadingProgress==null)  {
                break missingView;
            }
            id=R.id.email_suffix;
            TextView emailSuffix=(TextView) ViewBindings.findChildViewById(rootView, id);
            if(emailSuffix==null)  {
                break missingView;
            }
            id=R.id.send_status;
            TextView sendStatus=(TextView) ViewBindings.findChildViewById(rootView, id);
            if(sendStatus==null)  {
                break missingView;
            }
            // The root is cast only after every child is found, so a root that is not a
            // ConstraintLayout raises ClassCastException rather than the missing-view exception.
            return new BindEmailBinding3((ConstraintLayout) rootView, sendCodeButton, clearText, editEmail, emailLoadingProgress, emailSuffix, sendStatus);
        }
        // getResourceName turns the numeric id back into its "package:type/entry" name for the
        // message.
        String name=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
