/*
 * Holds the views of a download list screen rooted in a CoordinatorLayout: the list and its
 * StatusLayout, the toolbar, and a selection bar with select-all and delete controls. bind
 * searches nine ids in order and throws at the first one that is absent. It returns a binding that
 * keeps eight of them; the AppBarLayout is required but not stored. One of the ids is taken from
 * an R class outside the app's own package.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadListBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final AppCompatCheckBox downloadDeleteCheckbox;

    public final RecyclerView downloadList;

    public final StatusLayout downloadListState;

    public final AppCompatCheckBox selectAll;

    public final FrameLayout selectAllGroup;

    public final ConstraintLayout selectGroup;

    public final FrameLayout taskDelete;

    public final Toolbar toolbar;

    /**
     * Stores the references without checking them; bind is what ensures they are non-null.
     */
    public DownloadListBinding(CoordinatorLayout rootView, AppCompatCheckBox downloadDeleteCheckbox, RecyclerView downloadList, StatusLayout downloadListState, AppCompatCheckBox selectAll, FrameLayout selectAllGroup, ConstraintLayout selectGroup, FrameLayout taskDelete, Toolbar toolbar) {
        this.rootView=rootView;
        this.downloadDeleteCheckbox=downloadDeleteCheckbox;
        this.downloadList=downloadList;
        this.downloadListState=downloadListState;
        this.selectAll=selectAll;
        this.selectAllGroup=selectAllGroup;
        this.selectGroup=selectGroup;
        this.taskDelete=taskDelete;
        this.toolbar=toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The order of the lookups sets the error: if both download_list and toolbar are missing, the
     * message names download_list, and toolbar is never searched.
     */
    public static DownloadListBinding bind(View rootView) {
        int id;
        // Leaving this block means a required child view is missing; id then names it
        missingView: {
            id=R.id.download_delete_checkbox;
            AppCompatCheckBox downloadDeleteCheckbox=(AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if(downloadDeleteCheckbox==null)  {
                break missingView;
            }
            id=R.id.download_list;
            RecyclerView downloadList=(RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if(downloadList==null)  {
                break missingView;
            }
            id=R.id.download_list_state;
            // StatusLayout comes from the app's widgets package; if the view under this id is of
            // another class, the cast throws ClassCastException.
            StatusLayout downloadListState=(StatusLayout) ViewBindings.findChildViewById(rootView, id);
            if(downloadListState==null)  {
                break missingView;
            }
            id=R.id.select_all;
            AppCompatCheckBox selectAll=(AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if(selectAll==null)  {
                break missingView;
            }
            id=R.id.select_all_group;
            FrameLayout selectAllGroup=(FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if(selectAllGroup==null)  {
                break missingView;
            }
            id=R.id.select_group;
            ConstraintLayout selectGroup=(ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if(selectGroup==null)  {
                break missingView;
            }
            id=R.id.task_delete;
            FrameLayout taskDelete=(FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if(taskDelete==null)  {
                break missingView;
            }
            id=R.id.toolbar;
            Toolbar toolbar=(Toolbar) ViewBindings.findChildViewById(rootView, id);
            if(toolbar==null)  {
                break missingView;
            }
            // This id is read from a different package's R class than the others, and whichever
            // view carries it must be an AppBarLayout or the cast throws.
            id=com.appsflyer.R.id.topPanel;
            // appBarLayout is checked but not passed to the constructor, so it has no field here.
            AppBarLayout appBarLayout=(AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if(appBarLayout==null)  {
                break missingView;
            }
            // The root is cast only after all nine lookups succeed, so a root of the wrong type
            // surfaces as ClassCastException at this point.
            return new DownloadListBinding((CoordinatorLayout) rootView, downloadDeleteCheckbox, downloadList, downloadListState, selectAll, selectAllGroup, selectGroup, taskDelete, toolbar);
        }
        String name=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
