// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, JitPack only, not served by Maven).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Where one title sits in the navigator. */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
