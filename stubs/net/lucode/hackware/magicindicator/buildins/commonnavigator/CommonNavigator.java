// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, JitPack only, not served by Maven).
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling row of the adapter's title views with its indicator drawn over them; the selected
 * title follows the pager.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private HorizontalScrollView scrollView;
    private IPagerIndicator indicator;
    private int leftPadding;
    private int rightPadding;
    private int selectedIndex;
    private final List<PositionData> positionDataList = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        init();
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    private void init() {
        removeAllViews();
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        indicatorContainer = new FrameLayout(getContext());
        content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = null;
        if (adapter == null) return;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                titleContainer.addView((View) title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                if (i == selectedIndex) title.onSelected(i, count); else title.onDeselected(i, count);
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) indicatorContainer.addView((View) indicator);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positionDataList.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = titleContainer.getLeft() + v.getLeft();
            data.mTop = v.getTop();
            data.mRight = titleContainer.getLeft() + v.getRight();
            data.mBottom = v.getBottom();
            positionDataList.add(data);
        }
        if (indicator != null) indicator.onPositionDataProvide(positionDataList);
    }

    /**
     * Here the title row scrolls only when a page is selected, and then it centres that title. The
     * library's CommonNavigator by default also scrolls the row as the pager moves, and it tells
     * the titles how far they are being entered or left.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        if (titleContainer != null) {
            int count = titleContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
                if (i == position) title.onSelected(i, count); else title.onDeselected(i, count);
            }
            if (position < positionDataList.size()) {
                PositionData data = positionDataList.get(position);
                scrollView.smoothScrollTo(data.horizontalCenter() - getWidth() / 2, 0);
            }
        }
        if (indicator != null) indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
