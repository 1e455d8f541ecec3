/*
 * Hosts three tabs whose content pages sit in a ViewPager, keeping the tab strip and the pager in
 * step in both directions. The pages are the nearby-posts map, a help-others list and a follow
 * list, all built with the stored user_person_id. The tab titles and the page list must stay in
 * the same order, because tab and page share an index.
 */
package com.sollevio.hininhao.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataFragment;
import com.sollevio.hininhao.bean.TabEntity;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.ui.adapter.FragmentTabAdapter;

import java.util.ArrayList;

public class TrendFragment extends BaseDataFragment {

    @BindView(R.id.ctab_layout)
    CommonTabLayout ctabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * The index order must match list_fragment: 0 is the map page, 1 is HelpOthersFragment and 2
     * is FollowListFragment.
     */
    private final String[] mTitles = {
            "附近", "助人为乐"
            , "关注"
    };
    ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    ArrayList<BaseDataFragment> list_fragment = new ArrayList<>();

    public static TrendFragment getInstance(String title) {
        TrendFragment sf = new TrendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        sf.setArguments(bundle);
        return sf;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the entry stored under this key from the saved bundle before the base class sees
        // it, so whatever was saved there is not passed on when the view is rebuilt.
        if (savedInstanceState != null ) {
            String FRAGMENTS_TAG = "androidx.fragment.app.Fragment";
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected Class getThisClass() {
        return TrendFragment.class;
    }

    @Override
    protected int setLayoutView() {
        return R.layout.fragment_trend;
    }

    @Override
    protected void initBaseView(View view) {
        initTab2();
    }


    private void initTab2() {
        for (int i = 0; i < mTitles.length; i++) {
            // Each tab has a title only; both icon ids are 0.
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        ctabLayout.setTabData(mTabEntities);
        ctabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab tap moves the pager; onPageSelected below moves the tab back on swipes, so
                // both stay on the same index.
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        list_fragment = new ArrayList<>();
        // The "0" third argument hides the send button on the map page, since
        // TrendDataOthersFragment hides it only for "0".
        list_fragment.add(TrendDataOthersFragment.getInstance(SPUtil.getString("user_person_id"), "2", "0"));
        list_fragment.add(HelpOthersFragment.getInstance(SPUtil.getString("user_person_id"), "2", "0"));
        list_fragment.add(FollowListFragment.getInstance(SPUtil.getString("user_person_id"), ""));

        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getChildFragmentManager(), list_fragment, mTitles);
        vp.setAdapter(tabAdapter);
        // With three pages the limit is 2, so every page stays alive and the map page is not
        // rebuilt when the user switches tabs.
        vp.setOffscreenPageLimit(mTitles.length - 1);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ctabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the first tab, the nearby map.
        vp.setCurrentItem(0);
    }


    @Override
    public void OnResultData(String InterfaceName, String res) {

    }
}
