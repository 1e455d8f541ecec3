/** Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: the mark drawn under the selected tab title. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    void onPageSelected(View titleView);
}
