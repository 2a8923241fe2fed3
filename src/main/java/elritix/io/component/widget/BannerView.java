/*
 * A paging banner built from a horizontal RecyclerView with a PagerSnapHelper, whose adapter reads
 * the shared items list. A scroll listener sets currentPosition only when a scroll settles, and
 * that position drives the indicator text, the position listener and the next automatic turn. The
 * turnPage runnable is posted every three seconds while the view is attached and holds two or more
 * items. setData replaces the items and resets the page, the indicator and the timer together.
 */
package elritix.io.component.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of banner images shown one page at a time. With more than one banner it turns to the
 * next page every few seconds while it is attached; a tap reports the banner's position and item.
 */
public class BannerView extends FrameLayout {
    /**
     * What each banner supplies: getImageUrl is loaded into the page, and getItem is what
     * OnBannerClickListener receives.
     */
    public interface BannerItem {
        String getImageUrl();

        Object getItem();

        /** The link a tap on the banner opens; none unless the item has one. */
        default String getUrl() {
            return null;
        }
    }

    /** Told the position, the item and the view of a tapped banner. */
    public interface OnItemClickListener {
        void onItemClick(int position, BannerItem item, android.view.View view);
    }

    /**
     * Receives the tapped position and the BannerItem's getItem value, not the BannerItem itself.
     */
    public interface OnBannerClickListener {
        void onBannerClick(int position, Object data);
    }

    /** A banner tap under the name the app's banner dispatcher implements. */
    public interface OnBannerActionListener extends OnBannerClickListener {
        void onBannerAction(int position, Object data);

        /**
         * Routes each banner click to onBannerAction, so implementers only write that one method.
         */
        @Override
        default void onBannerClick(int position, Object data) {
            onBannerAction(position, data);
        }
    }

    /**
     * Told the new current position when a scroll settles on a different page.
     */
    public interface OnPositionListener {
        void onPosition(int position);
    }

    /** Told which banner came into view (a screen's show tracking). */
    public interface OnBannerShowListener {
        void onBannerShow(int position);
    }

    private static final long TURN_INTERVAL_MS = 3000L;

    private final List<BannerItem> items = new ArrayList<>();
    private final RecyclerView pager;
    /** The page indicator ("2/5") at the bottom end; screens hide it when there is one banner. */
    public final TextView indicator;
    private final LinearLayoutManager layoutManager;
    private int placeholderRes;
    private int errorRes;
    private int currentPosition;
    private OnBannerClickListener onBannerClickListener;
    private OnPositionListener onPositionListener;
    private OnItemClickListener onItemClickListener;
    /**
     * Each run scrolls to the next page, wrapping from the last page to the first (with 3 items,
     * position 2 goes to 0), then posts itself again. It stops reposting once there are fewer than
     * two items. It does not advance currentPosition itself; the scroll listener does that when
     * the scroll settles.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                pager.smoothScrollToPosition((currentPosition + 1) % items.size());
                postDelayed(this, TURN_INTERVAL_MS);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    /**
     * The pager fills the view, and the indicator is added after it, so it draws on top at the
     * bottom end.
     */
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new Adapter());
        // Takes the first fully visible item as the current page only once scrolling stops. It
        // ignores the case where no item is fully visible or the page is unchanged, so the
        // indicator and listener change once per page.
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (position != RecyclerView.NO_POSITION && position != currentPosition) {
                    currentPosition = position;
                    updateIndicator();
                    if (onPositionListener != null) onPositionListener.onPosition(position);
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(0xFFFFFFFF);
        indicator.setBackgroundColor(0x66000000);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * Shows the 1-based position over the count, such as "2/5" for position 1 of five items, and
     * is empty when there are no items.
     */
    private void updateIndicator() {
        indicator.setText(items.isEmpty() ? "" : (currentPosition + 1) + "/" + items.size());
    }

    /**
     * The caller's list is copied into items, so later changes to that list do not reach the
     * pager. Jumping back to page 0 and restarting the timer means the first turn after new data
     * comes a full interval later.
     */
    public void setData(List<? extends BannerItem> data) {
        items.clear();
        items.addAll(data);
        currentPosition = 0;
        pager.getAdapter().notifyDataSetChanged();
        pager.scrollToPosition(0);
        updateIndicator();
        restartTurning();
    }

    /** The same as setData. */
    public void setItems(List<? extends BannerItem> data) {
        setData(data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setPlaceholderDrawable(int placeholderRes, int errorRes) {
        this.placeholderRes = placeholderRes;
        this.errorRes = errorRes;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.onBannerClickListener = listener;
    }

    public void setOnIndicatorPositionChangedListener(OnPositionListener listener) {
        this.onPositionListener = listener;
    }

    /**
     * Removing first keeps at most one turn pending, so repeated setData or attach calls do not
     * make the pages turn faster. Nothing is posted while detached or with fewer than two items.
     */
    private void restartTurning() {
        removeCallbacks(turnPage);
        if (isAttachedToWindow() && items.size() > 1) postDelayed(turnPage, TURN_INTERVAL_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the turning so a detached view posts no more scrolls; onAttachedToWindow starts it
        // again.
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BannerItem item = items.get(position);
            ImageView image = (ImageView) holder.itemView;
            Glide.with(image).load(item.getImageUrl()).placeholder(placeholderRes).error(errorRes).into(image);
            // The click handler captures this bind's position and item, and calls the banner
            // listener before the item listener when both are set.
            image.setOnClickListener(v -> {
                if (onBannerClickListener != null) onBannerClickListener.onBannerClick(position, item.getItem());
                if (onItemClickListener != null) onItemClickListener.onItemClick(position, item, v);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
