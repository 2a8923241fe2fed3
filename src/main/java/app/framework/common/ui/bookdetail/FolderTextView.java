/*
 * Shows text collapsed to a set number of lines with a tappable tail label, and expands it in
 * place. setText records the full text and clears drawn. The next onDraw builds a spannable,
 * either trimmed with a trailing unFoldText or complete with foldText on its own line. It feeds
 * that back through setText while updating is true, so fullText keeps the untrimmed text.
 * onMeasure shortens the view to the height of the folded lines while collapsed. A click span
 * flips expanded and forces a rebuild, and the setters do the same.
 */
package app.framework.common.ui.bookdetail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FolderTextView extends AppCompatTextView {
    /**
     * A single span instance covers the whole displayed text, so a tap anywhere on the text
     * toggles the state, not only a tap on the tail.
     */
    public FoldClickSpan clickSpan = new FoldClickSpan();
    public String foldText;            //折叠点击区域文字
    public String unFoldText;          //展开点击区域文字
    /**
     * The untrimmed text that every layout measurement starts from. It is replaced only by setText
     * calls made outside onDraw's rebuild, or while it is empty.
     */
    public String fullText;            //完整内容
    public int foldLine;               //折叠行数
    public int tailColor;              //折叠点击区域文字颜色
    public boolean canFoldAgain;       //折叠后是否可以再折叠
    public boolean expanded = false;   //是否展开全文
    /**
     * While true, onDraw reuses the current spannable. setText and each setter reset it so the
     * next draw rebuilds.
     */
    public boolean drawn = false;      //绘制完成
    /**
     * Set around onDraw's own setText so that the override does not store the trimmed spannable as
     * fullText.
     */
    public boolean updating = false;   //是否正在修改文字

    public FoldListener foldListener;

    public interface FoldListener{
        abstract void onToggle(boolean expanded);
    }

    /**
     * Kept in step with setLineSpacing so that StaticLayout measurements use the view's spacing.
     * The values 1.2 and 0 apply until setLineSpacing is called.
     */
    public float lineSpacingMultiplier = 1.2f;
    public float lineSpacingExtra = 0.0f;

    public FolderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        // Attributes are read by styleable position: 0 is the refold flag, 1 the line count, 2 the
        // fold text, 4 the color and 5 the unfold text. Missing texts fall back to a one-character
        // placeholder.
        TypedArray ta = context.obtainStyledAttributes(attrs, app.framework.common.R.styleable.FolderTextView);
        foldText = ta.getString(2);
        if (foldText == null) {
            foldText = "　";
        }
        unFoldText = ta.getString(5);
        if (unFoldText == null) {
            unFoldText = "　";
        }
        // The line count defaults to 2 when unset, and below 1 the constructor throws.
        foldLine = ta.getInt(1, 2);
        if (foldLine < 1) {
            throw new RuntimeException("foldLine must not less than 1");
        }
        tailColor = ta.getColor(4, Color.GRAY);
        canFoldAgain = ta.getBoolean(0, true);
        ta.recycle();
    }

    private void setDrawableLeft(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default measure runs first, so getLayout and the measured width reflect the current
        // text before the height is trimmed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //如果展开了，则不需要修改高度
        if (expanded) {
            return;
        }
        //如果行数不超过折叠行数，则不需要修改高度
        Layout layout = getLayout();
        int lineCount = layout.getLineCount();
        int foldLine = getFoldLine();
        if (foldLine >= lineCount) {
            return;
        }
        // Example: foldLine 2 with a five-line layout gives lineIndex 1, and lineEnd is the
        // character offset just past the second line.
        int lineIndex = foldLine - 1;                           //行索引
        int lineEnd = layout.getLineEnd(lineIndex);             //截止行末字符所在文字索引
        if (lineEnd <= 0) {
            return;
        }
        CharSequence text = getText().subSequence(0, lineEnd);
        String truncatedText = text.toString();                 //截取该区域文字
        //修改高度为折叠行数的总高度
        Layout foldLineLayout = buildLayout(truncatedText);
        // buildLayout returns null while the content width is zero or less, and then the default
        // height stands.
        if (foldLineLayout == null) {
            return;
        }
        // The height becomes the height of the laid-out prefix plus vertical padding; the width
        // stays as measured.
        setMeasuredDimension(getMeasuredWidth(), foldLineLayout.getHeight() + getPaddingTop() + getPaddingBottom());
    }

    @Override
    final public void invalidate() {
        super.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {

        //获取可用高度
        int height = getMeasuredHeight();
        // Rebuilding only when drawn is false stops a loop in which each setText invalidates and
        // the following draw sets the text again.
        if (!drawn) {
            //创建文本布局
            Layout layout = buildLayout(fullText);
            //判断是否能超过
            if (layout.getLineCount() <= getFoldLine()) {
                // Text that fits gets no tail. This setText runs with updating false, so fullText
                // is rewritten with the same value.
                setText(fullText);
            } else {
                SpannableString spannableString = new SpannableString(fullText);
                // When expanded and canFoldAgain is false, spannableString stays the plain full
                // text, so it has no click span to collapse it.
                if (expanded) {
                    if (canFoldAgain) {
                        // foldText is its own paragraph, so the opposite alignment moves only it.
                        String foldTrimText = fullText + "\n" + foldText;
                        // length1 is the index where foldText begins. For a 100-character
                        // fullText, the opposite alignment covers [101, 102), the first character
                        // of foldText.
                        int length1 = foldTrimText.length() - foldText.length();
                        int length = foldTrimText.length();

                        Drawable drawable = getResources().getDrawable(R.drawable.ic_detail_top_arrow, null);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable);

                        SpannableString str = new SpannableString(foldTrimText);
                        str.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), length1, length1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The click span covers both the body and the fold label, so tapping
                        // either collapses the text. Only the range from length1 to the end is
                        // colored.
                        str.setSpan(clickSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        str.setSpan(new ForegroundColorSpan(tailColor), length1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString = str;
                    }
                } else {
                    String unfoldText = fullText;
                    long t1 = System.currentTimeMillis();
                    //截取文本显示
                    unfoldText = truncateToFold(unfoldText);
                    long t2 = System.currentTimeMillis();
                    int length = unfoldText.length();

                    Drawable drawable = getResources().getDrawable(R.drawable.ic_detail_expand, null);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable);

                    SpannableString str = new SpannableString(unfoldText);
                    str.setSpan(clickSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Only the last unFoldText.length() characters, the tail label, get tailColor;
                    // the ellipsis keeps the normal color.
                    str.setSpan(new ForegroundColorSpan(tailColor), length - unFoldText.length(), length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannableString = str;
                }
                //修改文本
                updating = true;
                setText(spannableString);
                setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        super.onDraw(canvas);
        // drawn is set after the first draw whichever branch ran. updating is cleared so that
        // later outside setText calls update fullText.
        drawn = true;
        updating = false;
    }


    private class FoldClickSpan extends ClickableSpan {
        @Override
        @SensorsDataInstrumented
        public final void onClick(@NonNull View widget) {
            // Flipping expanded and clearing drawn makes the next onDraw build the other form.
            expanded = !expanded;
            // The listener receives the new state, so setFoldListener must be called before the
            // first tap.
            foldListener.onToggle(expanded);
            drawn = false;
            invalidate();
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public final void updateDrawState(@NonNull TextPaint ds) {
            // Turns off the underline that ClickableSpan draws by default.
            ds.setUnderlineText(false);
        }
    }

    public final Layout buildLayout(String text) {
        // Returns null while no content width is known, for example before the first measure.
        if (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() <= 0) {
            return null;
        }
        // Lays out with the view's paint, content width and stored line spacing, so the line
        // counts follow what the view draws.
        return new StaticLayout(text, getPaint(), getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
    }

    /**
     * Tests cutting text at index, then adding an ellipsis and the tail. The result is 0 when this
     * fills exactly foldLine lines and one more character would start a new line, 1 when it is too
     * long, and -1 when room remains. With foldLine 2, line counts of 2 and 3 give 0, a first
     * count of 3 gives 1, and counts of 2 and 2 give -1.
     */
    public final int compareFoldAt(String text, int index) {
        String au = text.substring(0, index) + "... " + unFoldText;
        Layout layout1 = buildLayout(au);
        Layout layout2 = buildLayout(au + "A");
        int line1 = layout1.getLineCount();
        int line2 = layout2.getLineCount();

        if (line1 == getFoldLine() && line2 == getFoldLine() + 1) {
            return 0;
        } else if (line1 > getFoldLine()) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Binary-searches the cut index from 0 to length-1 for a point where compareFoldAt returns 0.
     * It moves to shorter cuts on 1 and longer cuts on -1. For 200 characters the first probe is
     * index 99; if that is too long, end becomes 98 and the next probe is 49.
     */
    public final String truncateToFold(String text) {
        Layout layout;
        int start = 0;
        int end = text.length() - 1;
        int cmp = compareFoldAt(text, (start+end)/2);

        while (cmp != 0 && start < end){
            if (cmp > 0) {
                end = (start+end)/2 - 1;
            } else if (cmp < 0) {
                start = (start+end)/2 + 1;
            }
            cmp = compareFoldAt(text, (start+end)/2);
        }

        if(cmp == 0){
            return text.substring(0, (start+end)/2) + "... " + unFoldText;
        }

        // With no exact fit, the whole text plus the tail is returned as it is when it fits within
        // foldLine lines.
        String result = text + "... " + unFoldText;
        layout = buildLayout(result);
        if (layout.getLineCount() <= getFoldLine()) {
            return result;
        }

        // Otherwise the end offset of the last allowed line, capped at the text length, sets up a
        // retry on a text one character shorter than that offset. A cut of 1 or less leaves only
        // the ellipsis and the tail.
        int newEnd = layout.getLineEnd(getFoldLine() - 1);

        int c = text.length() > newEnd ? newEnd : text.length();
        if (c > 1) {
            return truncateToFold(text.substring(0, c-1));
        } else {
            return "... " + unFoldText;
        }
    }

    @Override
    public final void setLineSpacing(float add, float mult) {
        this.lineSpacingExtra = add;
        this.lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    //region setter && getter
    public String getFoldText() {
        return foldText;
    }

    /**
     * This setter and the ones below clear drawn and invalidate, so the spannable is rebuilt on
     * the next draw with the new value.
     */
    public void setFoldText(String foldText) {
        this.foldText = foldText;
        drawn = false;
        invalidate();
    }

    public String getUnFoldText() {
        return unFoldText;
    }

    public void setUnFoldText(String unFoldText) {
        this.unFoldText = unFoldText;
        drawn = false;
        invalidate();
    }

    public int getFoldLine() {
        return foldLine;
    }

    public void setFoldLine(int foldLine) {
        this.foldLine = foldLine;
        drawn = false;
        invalidate();
    }

    public int getTailColor() {
        return tailColor;
    }

    public void setTailColor(int tailColor) {
        this.tailColor = tailColor;
        drawn = false;
        invalidate();
    }

    public void setCanFoldAgain(boolean canFoldAgain) {
        this.canFoldAgain = canFoldAgain;
        drawn = false;
        invalidate();
    }

    public String getFullText() {
        return fullText;
    }

    /**
     * 文本设置，重写并设置完整文本
     */
    @Override
    final public void setText(CharSequence text, BufferType type) {
        //如果是在修改，则不设置新文本
        if (TextUtils.isEmpty(fullText) || !updating) {
            // Outside a rebuild, or while no full text is stored, the incoming text becomes
            // fullText and forces a rebuild. During onDraw's own call, fullText is kept.
            drawn = false;
            fullText = String.valueOf(text);
        }
        // The given text is displayed in either case.
        super.setText(text, type);
    }

    public void setFoldListener(FoldListener foldListener) {
        this.foldListener = foldListener;
    }
    //endregion
}
