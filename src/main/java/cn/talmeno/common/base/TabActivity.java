package cn.talmeno.common.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 底部Tab + Fragment 的Activity基类。
 * Titles, selected icons, unselected icons and fragments are matched by index. Each fragment is
 * created on first use, added to getFragmentFillResId() with its index as tag, and afterwards only
 * shown or hidden.
 */
public abstract class TabActivity extends BaseActivity {

    /**
     * 初始化Tab，并显示第一个
     */
    protected void initTabs() {
        String[] titles = getTabTitle();
        int[] selectIds = getTabIconSelectIds();
        int[] unSelectIds = getTabIconUnSelectIds();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], selectIds[i], unSelectIds[i]));
        }
        CommonTabLayout tabLayout = getTabLayout();
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // setTabData leaves tab 0 selected, so only the fragment needs switching here.
        switchTab(0);
    }

    /**
     * 切换Fragment。Does not move the tab indicator; callers outside the tab layout also call
     * getTabLayout().setCurrentTab(position).
     */
    protected void switchTab(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Class[] fragments = getFragments();
        // Every other tab's fragment is hidden, also the ones restored by the manager after
        // recreation.
        for (int i = 0; i < fragments.length; i++) {
            if (i == position) {
                continue;
            }
            Fragment other = fragmentManager.findFragmentByTag(String.valueOf(i));
            if (other != null) {
                transaction.hide(other);
                other.setUserVisibleHint(false);
            }
        }
        String tag = String.valueOf(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = Fragment.instantiate(this, fragments[position].getName());
            transaction.add(getFragmentFillResId(), fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // BaseFragment loads its data lazily only after the visible hint is true.
        fragment.setUserVisibleHint(true);
        // Committed at once, so a second switch finds this fragment by its tag. The change-tab
        // broadcast can arrive while this activity is stopped, after its state was saved, where a
        // plain commit would throw.
        transaction.commitNowAllowingStateLoss();
        onTabSelectChange(position);
    }

    /**
     * Tab切换后回调
     */
    protected void onTabSelectChange(int position) {

    }

    /**
     * @return 放置Fragment的容器ID
     */
    public abstract int getFragmentFillResId();

    public abstract CommonTabLayout getTabLayout();

    public abstract String[] getTabTitle();

    public abstract int[] getTabIconSelectIds();

    public abstract int[] getTabIconUnSelectIds();

    /**
     * @return Fragment的类，需有无参构造
     */
    public abstract Class[] getFragments();

    private static class TabEntity implements CustomTabEntity {
        private String title;
        private int selectedIcon;
        private int unSelectedIcon;

        TabEntity(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unSelectedIcon;
        }
    }
}
