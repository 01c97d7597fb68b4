// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served on Maven Central):
// a title of the CommonNavigator. onEnter/onLeave report how far (0..1) a title is becoming or
// stopping being the current one while the pager scrolls; onSelected/onDeselected the final state.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
