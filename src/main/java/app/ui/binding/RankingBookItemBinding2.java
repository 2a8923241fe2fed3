/*
 * Binds one book row of a ranking list: a ConstraintLayout root with a rank text, cover image,
 * score, sort text, title and a LineLimitFlowLayout of tags. bind looks up seven child ids, throws
 * a NullPointerException naming the first that is missing, and passes six of them to the
 * constructor. The CardView ranking_item_book_cv is required but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.LineLimitFlowLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RankingBookItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * rank holds item_ranking_book_rank; the other fields hold the ranking_item_book_* views, with
   * tagFlowLayout from ranking_item_book_fl and cover from ranking_item_book_iv.
   */
  @NonNull
  public final TextView rank;

  @NonNull
  public final LineLimitFlowLayout tagFlowLayout;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final AppCompatTextView score;

  @NonNull
  public final TextView sort;

  @NonNull
  public final TextView title;

  /**
   * rank, sort and title are all TextView, so their order here must match the order bind passes
   * them, or the texts land in the wrong views.
   */
  public RankingBookItemBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView rank,
      @NonNull LineLimitFlowLayout tagFlowLayout, @NonNull ImageView cover,
      @NonNull AppCompatTextView score, @NonNull TextView sort, @NonNull TextView title) {
    this.rootView = rootView;
    this.rank = rank;
    this.tagFlowLayout = tagFlowLayout;
    this.cover = cover;
    this.score = score;
    this.sort = sort;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingBookItemBinding2 bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.item_ranking_book_rank;
      TextView rank = ViewBindings.findChildViewById(view, R.id.item_ranking_book_rank);
      if (rank == null) {
        break missingId;
      }

      // This CardView lookup only decides whether bind succeeds; its result is not passed on.
      id = R.id.ranking_item_book_cv;
      CardView rankingItemBookCv = ViewBindings.findChildViewById(view, R.id.ranking_item_book_cv);
      if (rankingItemBookCv == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_fl;
      LineLimitFlowLayout rankingItemBookFl = ViewBindings.findChildViewById(view, R.id.ranking_item_book_fl);
      if (rankingItemBookFl == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_iv;
      ImageView rankingItemBookIv = ViewBindings.findChildViewById(view, R.id.ranking_item_book_iv);
      if (rankingItemBookIv == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_score;
      AppCompatTextView rankingItemBookScore = ViewBindings.findChildViewById(view, R.id.ranking_item_book_score);
      if (rankingItemBookScore == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_sort;
      TextView rankingItemBookSort = ViewBindings.findChildViewById(view, R.id.ranking_item_book_sort);
      if (rankingItemBookSort == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_title;
      TextView rankingItemBookTitle = ViewBindings.findChildViewById(view, R.id.ranking_item_book_title);
      if (rankingItemBookTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root is not a ConstraintLayout, even
      // though all seven children were found.
      return new RankingBookItemBinding2((ConstraintLayout) view, rank, rankingItemBookFl,
          rankingItemBookIv, rankingItemBookScore, rankingItemBookSort, rankingItemBookTitle);
    }
    // Reached only by leaving the block early, so id names the first failed lookup, for example
    // ranking_item_book_score when the score and later views are absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
