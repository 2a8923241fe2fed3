/*
 * Binds the item_mission_check_in layout. inflate builds the view tree and calls bind, which runs
 * thirty-six id lookups in a fixed order: the rule view, then all seven cards, then all seven
 * checked views, then the images, rewards and titles, each set running from day one to day seven.
 * Every result goes, with the root cast to ConstraintLayout, into one constructor call. The first
 * missing id ends binding with a NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.noveldawn.app.R;

/**
 * The seven-day check-in card: per day a card, image, checked mark, reward and title, and the rules link.
 */
public final class MissionCheckInBinding implements ViewBinding {
    /**
     * The root given to bind, cast to ConstraintLayout only at the final step, so a root of
     * another class fails with ClassCastException after all lookups succeed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Plain TextView type, so any TextView subclass under check_rule is accepted; it is the first
     * lookup, so its absence is reported ahead of any missing day view.
     */
    @NonNull
    public final TextView checkRule;

    /**
     * The seven day cards are separate fields, not an array, so per-day code must name each one;
     * the same holds for the checked, image, reward and title sets below.
     */
    @NonNull
    public final CardView dayOne;

    @NonNull
    public final CardView dayTwo;

    @NonNull
    public final CardView dayThree;

    @NonNull
    public final CardView dayFour;

    @NonNull
    public final CardView dayFive;

    @NonNull
    public final CardView daySix;

    @NonNull
    public final CardView daySeven;

    /**
     * Checked views are typed as plain View, so any view class works under these ids, unlike the
     * cards, images and texts, whose lookups cast to their declared classes.
     */
    @NonNull
    public final View dayOneChecked;

    @NonNull
    public final View dayTwoChecked;

    @NonNull
    public final View dayThreeChecked;

    @NonNull
    public final View dayFourChecked;

    @NonNull
    public final View dayFiveChecked;

    @NonNull
    public final View daySixChecked;

    @NonNull
    public final View daySevenChecked;

    /**
     * Images are AppCompatImageView; a view of an incompatible class under a day image id throws
     * ClassCastException at its assignment in bind, not the missing-view message.
     */
    @NonNull
    public final AppCompatImageView dayOneIv;

    @NonNull
    public final AppCompatImageView dayTwoIv;

    @NonNull
    public final AppCompatImageView dayThreeIv;

    @NonNull
    public final AppCompatImageView dayFourIv;

    @NonNull
    public final AppCompatImageView dayFiveIv;

    @NonNull
    public final AppCompatImageView daySixIv;

    @NonNull
    public final AppCompatImageView daySevenIv;

    /**
     * Rewards and titles share the AppCompatTextView type, fourteen fields in all, so a mix-up
     * between a reward and a title compiles without any error.
     */
    @NonNull
    public final AppCompatTextView dayOneReward;

    @NonNull
    public final AppCompatTextView dayTwoReward;

    @NonNull
    public final AppCompatTextView dayThreeReward;

    @NonNull
    public final AppCompatTextView dayFourReward;

    @NonNull
    public final AppCompatTextView dayFiveReward;

    @NonNull
    public final AppCompatTextView daySixReward;

    @NonNull
    public final AppCompatTextView daySevenReward;

    @NonNull
    public final AppCompatTextView dayOneTitle;

    @NonNull
    public final AppCompatTextView dayTwoTitle;

    @NonNull
    public final AppCompatTextView dayThreeTitle;

    @NonNull
    public final AppCompatTextView dayFourTitle;

    @NonNull
    public final AppCompatTextView dayFiveTitle;

    @NonNull
    public final AppCompatTextView daySixTitle;

    @NonNull
    public final AppCompatTextView daySevenTitle;

    /**
     * Thirty-seven parameters in the same order as the fields and as the call at the end of bind.
     * Runs of seven or fourteen parameters share a type, so the compiler cannot catch a swapped
     * pair; passing dayTwoTitle in the dayOneTitle position would make the field dayOneTitle point
     * at the day_two_title view.
     */
    private MissionCheckInBinding(@NonNull ConstraintLayout rootView, @NonNull TextView checkRule, @NonNull CardView dayOne, @NonNull CardView dayTwo, @NonNull CardView dayThree, @NonNull CardView dayFour, @NonNull CardView dayFive, @NonNull CardView daySix, @NonNull CardView daySeven, @NonNull View dayOneChecked, @NonNull View dayTwoChecked, @NonNull View dayThreeChecked, @NonNull View dayFourChecked, @NonNull View dayFiveChecked, @NonNull View daySixChecked, @NonNull View daySevenChecked, @NonNull AppCompatImageView dayOneIv, @NonNull AppCompatImageView dayTwoIv, @NonNull AppCompatImageView dayThreeIv, @NonNull AppCompatImageView dayFourIv, @NonNull AppCompatImageView dayFiveIv, @NonNull AppCompatImageView daySixIv, @NonNull AppCompatImageView daySevenIv, @NonNull AppCompatTextView dayOneReward, @NonNull AppCompatTextView dayTwoReward, @NonNull AppCompatTextView dayThreeReward, @NonNull AppCompatTextView dayFourReward, @NonNull AppCompatTextView dayFiveReward, @NonNull AppCompatTextView daySixReward, @NonNull AppCompatTextView daySevenReward, @NonNull AppCompatTextView dayOneTitle, @NonNull AppCompatTextView dayTwoTitle, @NonNull AppCompatTextView dayThreeTitle, @NonNull AppCompatTextView dayFourTitle, @NonNull AppCompatTextView dayFiveTitle, @NonNull AppCompatTextView daySixTitle, @NonNull AppCompatTextView daySevenTitle) {
        // Only assignments; nothing is checked here, since bind, the only caller, has already
        // rejected nulls.
        this.rootView = rootView;
        this.checkRule = checkRule;
        this.dayOne = dayOne;
        this.dayTwo = dayTwo;
        this.dayThree = dayThree;
        this.dayFour = dayFour;
        this.dayFive = dayFive;
        this.daySix = daySix;
        this.daySeven = daySeven;
        this.dayOneChecked = dayOneChecked;
        this.dayTwoChecked = dayTwoChecked;
        this.dayThreeChecked = dayThreeChecked;
        this.dayFourChecked = dayFourChecked;
        this.dayFiveChecked = dayFiveChecked;
        this.daySixChecked = daySixChecked;
        this.daySevenChecked = daySevenChecked;
        this.dayOneIv = dayOneIv;
        this.dayTwoIv = dayTwoIv;
        this.dayThreeIv = dayThreeIv;
        this.dayFourIv = dayFourIv;
        this.dayFiveIv = dayFiveIv;
        this.daySixIv = daySixIv;
        this.daySevenIv = daySevenIv;
        this.dayOneReward = dayOneReward;
        this.dayTwoReward = dayTwoReward;
        this.dayThreeReward = dayThreeReward;
        this.dayFourReward = dayFourReward;
        this.dayFiveReward = dayFiveReward;
        this.daySixReward = daySixReward;
        this.daySevenReward = daySevenReward;
        this.dayOneTitle = dayOneTitle;
        this.dayTwoTitle = dayTwoTitle;
        this.dayThreeTitle = dayThreeTitle;
        this.dayFourTitle = dayFourTitle;
        this.dayFiveTitle = dayFiveTitle;
        this.daySixTitle = daySixTitle;
        this.daySevenTitle = daySevenTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the object bind received, the view to hand to a container or adapter.
        return rootView;
    }

    @NonNull
    public static MissionCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout params for the root, so layout_*
        // attributes on the root element take effect only once a container assigns params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MissionCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attachToRoot false so the root gets layout params from the parent;
        // attaching, if asked, is done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_mission_check_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so an inflated layout missing any id throws from inflate
        // too.
        return bind(root);
    }

    /**
     * Finds each view under its id; the first one missing ends the binding with an exception
     * naming it.
     */
    @NonNull
    public static MissionCheckInBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below assigns id first; a break leaves this block with id naming the failed
        // lookup and skips the return.
        missingId: {
            id = R.id.check_rule;
            TextView checkRule = ViewBindings.findChildViewById(rootView, id);
            if (checkRule == null) {
                break missingId;
            }

            // Cards are looked up for days one to seven before any other per-day view, so with
            // day_seven and day_one_checked both missing, the message names day_seven.
            id = R.id.day_one;
            CardView dayOne = ViewBindings.findChildViewById(rootView, id);
            if (dayOne == null) {
                break missingId;
            }

            id = R.id.day_two;
            CardView dayTwo = ViewBindings.findChildViewById(rootView, id);
            if (dayTwo == null) {
                break missingId;
            }

            id = R.id.day_three;
            CardView dayThree = ViewBindings.findChildViewById(rootView, id);
            if (dayThree == null) {
                break missingId;
            }

            id = R.id.day_four;
            CardView dayFour = ViewBindings.findChildViewById(rootView, id);
            if (dayFour == null) {
                break missingId;
            }

            id = R.id.day_five;
            CardView dayFive = ViewBindings.findChildViewById(rootView, id);
            if (dayFive == null) {
                break missingId;
            }

            id = R.id.day_six;
            CardView daySix = ViewBindings.findChildViewById(rootView, id);
            if (daySix == null) {
                break missingId;
            }

            id = R.id.day_seven;
            CardView daySeven = ViewBindings.findChildViewById(rootView, id);
            if (daySeven == null) {
                break missingId;
            }

            // Checked views follow; findChildViewById calls findViewById on each child of the
            // root, so these ids may sit nested inside the cards.
            id = R.id.day_one_checked;
            View dayOneChecked = ViewBindings.findChildViewById(rootView, id);
            if (dayOneChecked == null) {
                break missingId;
            }

            id = R.id.day_two_checked;
            View dayTwoChecked = ViewBindings.findChildViewById(rootView, id);
            if (dayTwoChecked == null) {
                break missingId;
            }

            id = R.id.day_three_checked;
            View dayThreeChecked = ViewBindings.findChildViewById(rootView, id);
            if (dayThreeChecked == null) {
                break missingId;
            }

            id = R.id.day_four_checked;
            View dayFourChecked = ViewBindings.findChildViewById(rootView, id);
            if (dayFourChecked == null) {
                break missingId;
            }

            id = R.id.day_five_checked;
            View dayFiveChecked = ViewBindings.findChildViewById(rootView, id);
            if (dayFiveChecked == null) {
                break missingId;
            }

            id = R.id.day_six_checked;
            View daySixChecked = ViewBindings.findChildViewById(rootView, id);
            if (daySixChecked == null) {
                break missingId;
            }

            id = R.id.day_seven_checked;
            View daySevenChecked = ViewBindings.findChildViewById(rootView, id);
            if (daySevenChecked == null) {
                break missingId;
            }

            // Images next, in day order; if day_four_iv and day_six_title are both missing, the
            // message names day_four_iv, as images are checked before titles.
            id = R.id.day_one_iv;
            AppCompatImageView dayOneIv = ViewBindings.findChildViewById(rootView, id);
            if (dayOneIv == null) {
                break missingId;
            }

            id = R.id.day_two_iv;
            AppCompatImageView dayTwoIv = ViewBindings.findChildViewById(rootView, id);
            if (dayTwoIv == null) {
                break missingId;
            }

            id = R.id.day_three_iv;
            AppCompatImageView dayThreeIv = ViewBindings.findChildViewById(rootView, id);
            if (dayThreeIv == null) {
                break missingId;
            }

            id = R.id.day_four_iv;
            AppCompatImageView dayFourIv = ViewBindings.findChildViewById(rootView, id);
            if (dayFourIv == null) {
                break missingId;
            }

            id = R.id.day_five_iv;
            AppCompatImageView dayFiveIv = ViewBindings.findChildViewById(rootView, id);
            if (dayFiveIv == null) {
                break missingId;
            }

            id = R.id.day_six_iv;
            AppCompatImageView daySixIv = ViewBindings.findChildViewById(rootView, id);
            if (daySixIv == null) {
                break missingId;
            }

            id = R.id.day_seven_iv;
            AppCompatImageView daySevenIv = ViewBindings.findChildViewById(rootView, id);
            if (daySevenIv == null) {
                break missingId;
            }

            // Rewards follow in day order. Each null check matters: without it a missing reward
            // would reach the constructor and leave null in a @NonNull field.
            id = R.id.day_one_reward;
            AppCompatTextView dayOneReward = ViewBindings.findChildViewById(rootView, id);
            if (dayOneReward == null) {
                break missingId;
            }

            id = R.id.day_two_reward;
            AppCompatTextView dayTwoReward = ViewBindings.findChildViewById(rootView, id);
            if (dayTwoReward == null) {
                break missingId;
            }

            id = R.id.day_three_reward;
            AppCompatTextView dayThreeReward = ViewBindings.findChildViewById(rootView, id);
            if (dayThreeReward == null) {
                break missingId;
            }

            id = R.id.day_four_reward;
            AppCompatTextView dayFourReward = ViewBindings.findChildViewById(rootView, id);
            if (dayFourReward == null) {
                break missingId;
            }

            id = R.id.day_five_reward;
            AppCompatTextView dayFiveReward = ViewBindings.findChildViewById(rootView, id);
            if (dayFiveReward == null) {
                break missingId;
            }

            id = R.id.day_six_reward;
            AppCompatTextView daySixReward = ViewBindings.findChildViewById(rootView, id);
            if (daySixReward == null) {
                break missingId;
            }

            id = R.id.day_seven_reward;
            AppCompatTextView daySevenReward = ViewBindings.findChildViewById(rootView, id);
            if (daySevenReward == null) {
                break missingId;
            }

            // Titles are the last set; day_seven_title is the final lookup, so reaching the return
            // means all thirty-six ids were found.
            id = R.id.day_one_title;
            AppCompatTextView dayOneTitle = ViewBindings.findChildViewById(rootView, id);
            if (dayOneTitle == null) {
                break missingId;
            }

            id = R.id.day_two_title;
            AppCompatTextView dayTwoTitle = ViewBindings.findChildViewById(rootView, id);
            if (dayTwoTitle == null) {
                break missingId;
            }

            id = R.id.day_three_title;
            AppCompatTextView dayThreeTitle = ViewBindings.findChildViewById(rootView, id);
            if (dayThreeTitle == null) {
                break missingId;
            }

            id = R.id.day_four_title;
            AppCompatTextView dayFourTitle = ViewBindings.findChildViewById(rootView, id);
            if (dayFourTitle == null) {
                break missingId;
            }

            id = R.id.day_five_title;
            AppCompatTextView dayFiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (dayFiveTitle == null) {
                break missingId;
            }

            id = R.id.day_six_title;
            AppCompatTextView daySixTitle = ViewBindings.findChildViewById(rootView, id);
            if (daySixTitle == null) {
                break missingId;
            }

            id = R.id.day_seven_title;
            AppCompatTextView daySevenTitle = ViewBindings.findChildViewById(rootView, id);
            if (daySevenTitle == null) {
                break missingId;
            }

            // The argument order here must match the constructor's; the cast of the root happens
            // only after every lookup has passed.
            return new MissionCheckInBinding((ConstraintLayout) rootView, checkRule, dayOne, dayTwo, dayThree, dayFour, dayFive, daySix, daySeven, dayOneChecked, dayTwoChecked, dayThreeChecked, dayFourChecked, dayFiveChecked, daySixChecked, daySevenChecked, dayOneIv, dayTwoIv, dayThreeIv, dayFourIv, dayFiveIv, daySixIv, daySevenIv, dayOneReward, dayTwoReward, dayThreeReward, dayFourReward, dayFiveReward, daySixReward, daySevenReward, dayOneTitle, dayTwoTitle, dayThreeTitle, dayFourTitle, dayFiveTitle, daySixTitle, daySevenTitle);
        }
        // getResourceName gives the package-qualified name, of the form
        // package:id/day_three_reward when that view is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers catching other exception types do not see it;
        // a wrong view class is a separate ClassCastException failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
