// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served on Maven Central):
// the indicator of the CommonNavigator; gets the title bounds (in the navigator's coordinates)
// and the pager's position.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
