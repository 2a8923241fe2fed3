/*
 * Binds a NestedScrollView-rooted layout that holds a RecyclerView with a title, two FlowLayout
 * containers with titles, and a clear-all image view. bind requires all seven descendants and
 * tracks the id in progress so that its exception can name the first one missing. Every view it
 * finds is passed to the constructor and kept in a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

import elritix.io.component.widget.FlowLayout;

public final class SearchHintBinding implements ViewBinding {
    public final AppCompatImageView clearAllButton;

    /**
     * The history and hot groups each have a FlowLayout container and a TextView title.
     */
    public final FlowLayout historyContainer;

    public final TextView historyTitle;

    public final FlowLayout hotContainer;

    public final TextView hotTitle;

    /**
     * The view given to bind, cast to NestedScrollView and returned by getRoot.
     */
    public final NestedScrollView root;

    public final RecyclerView recommendList;

    public final TextView recommendTitle;

    /**
     * recommendList comes second here although it is declared among the later fields, and bind
     * passes views by position; three parameters are TextView and two are FlowLayout, so a swap
     * among them compiles silently.
     */
    public SearchHintBinding(NestedScrollView root, RecyclerView recommendList, AppCompatImageView clearAllButton, FlowLayout historyContainer, TextView historyTitle, FlowLayout hotContainer, TextView hotTitle, TextView recommendTitle) {
        this.root = root;
        this.recommendList = recommendList;
        this.clearAllButton = clearAllButton;
        this.historyContainer = historyContainer;
        this.historyTitle = historyTitle;
        this.hotContainer = hotContainer;
        this.hotTitle = hotTitle;
        this.recommendTitle = recommendTitle;
    }

    public static SearchHintBinding bind(View view) {
        // id is reassigned before each lookup; if search_hint_recommend_list through
        // search_history_title are found but search_hot_container is missing, id is
        // R.id.search_hot_container and the exception names it.
        int id = R.id.search_hint_recommend_list;
        RecyclerView recommendList = ViewBindings.findChildViewById(view, R.id.search_hint_recommend_list);
        if (recommendList != null) {
            id = R.id.search_history_clear_all;
            AppCompatImageView clearAllButton = ViewBindings.findChildViewById(view, R.id.search_history_clear_all);
            if (clearAllButton != null) {
                id = R.id.search_history_container;
                FlowLayout historyContainer = ViewBindings.findChildViewById(view, R.id.search_history_container);
                if (historyContainer != null) {
                    id = R.id.search_history_title;
                    TextView historyTitle = ViewBindings.findChildViewById(view, R.id.search_history_title);
                    if (historyTitle != null) {
                        id = R.id.search_hot_container;
                        FlowLayout hotContainer = ViewBindings.findChildViewById(view, R.id.search_hot_container);
                        if (hotContainer != null) {
                            id = R.id.search_hot_title;
                            TextView hotTitle = ViewBindings.findChildViewById(view, R.id.search_hot_title);
                            if (hotTitle != null) {
                                id = R.id.search_recommend_title;
                                TextView recommendTitle = ViewBindings.findChildViewById(view, R.id.search_recommend_title);
                                if (recommendTitle != null) {
                                    // All seven views were found; the cast throws
                                    // ClassCastException if the root is not a NestedScrollView.
                                    return new SearchHintBinding((NestedScrollView) view, recommendList, clearAllButton, historyContainer, historyTitle, hotContainer, hotTitle, recommendTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the failed id's full name so the message identifies the view.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Returns the stored root, as ViewBinding requires.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
