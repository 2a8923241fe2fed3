// Stand-in for AnyLayer's per.goweii.anylayer.Align (JitPack only; Maven doesn't serve
// com.github.goweii:AnyLayer): where a PopupLayer sits relative to its target view.
package per.goweii.anylayer;

public final class Align {
    /** The axis on which the popup lies beside the target. */
    public enum Direction { HORIZONTAL, VERTICAL }

    public enum Horizontal { CENTER, TO_LEFT, TO_RIGHT, ALIGN_LEFT, ALIGN_RIGHT }

    public enum Vertical { CENTER, ABOVE, BELOW, ALIGN_TOP, ALIGN_BOTTOM }

    private Align() {
    }
}
