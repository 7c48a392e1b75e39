/*
 * Hosts the app's four main pages as fragments in one container and switches among them from a
 * bottom tab bar. initView checks for an update, then builds or retrieves the fragments, then
 * fills the bar, whose selection listener calls setIndexSelected to hide the current fragment and
 * show or add the chosen one. The fragments and tags arrays and mIndex are shared state indexed by
 * tab position 0 to 3, in the bar's item order. The selected position survives recreation,
 * activity results go to each fragment, and two quick back presses exit the app.
 */
package com.dravevel.android.emergency;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dravevel.android.emergency.index.IndexFragment;
import com.dravevel.android.emergency.monitor.MonitorFragment;
import com.dravevel.android.emergency.more.MoreFragment;
import com.dravevel.android.emergency.version.VersionCheck;
import com.dravevel.android.emergency.video.VideoFragment;
import com.example.tomasyb.baselib.base.AppManager;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.ToastUtils;
import com.example.tomasyb.baselib.widget.bottombar.BottomBar;
import com.example.tomasyb.baselib.widget.bottombar.BottomBarTab;

public class TabMainActivity extends BaseActivity {

    /**
     * Time of the last back press that showed the exit hint; starting at 0 puts the first press
     * outside the 2000 ms window.
     */
    private long exitTime = 0;
    FragmentManager fragmentManager;
    FragmentTransaction transaction;
    /**
     * Parallel to tags: position i holds the fragment for tab i, which is added to the container
     * under tags[i].
     */
    Fragment[] fragments;
    IndexFragment indexFragment;
    VideoFragment videoFragment;
    MonitorFragment monitorFragment;
    MoreFragment moreFragment;
    String[] tags;
    @BindView(R.id.tab_main_fragment)
    FrameLayout tabMainFragment;
    @BindView(R.id.tab_main_bar)
    BottomBar tabMainBar;
    /**
     * Position of the fragment currently shown; it starts at 0 because initFragment adds only the
     * index fragment at first.
     */
    private int mIndex = 0;//模块索引

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        VersionCheck.checkUpdate(this);
        // initFragment must run before the bar gets its listener, because the listener reaches
        // setIndexSelected, which reads fragments and tags.
        initFragment();
        setTabBottomBar();
    }

    /**
     * 初始化Fragment
     */
    public void initFragment() {
        // 重建的Activity从FragmentManager按tag取回原有的Fragment
        if (ObjectUtils.isNotEmpty(getSupportFragmentManager().findFragmentByTag("index"))) {
            // The index fragment is added on first creation, so finding its tag means the activity
            // was recreated and the manager already holds the fragments; the other three come back
            // only if their tab had been opened.
            indexFragment = (IndexFragment) getSupportFragmentManager().findFragmentByTag("index");
            videoFragment = (VideoFragment) getSupportFragmentManager().findFragmentByTag("video");
            monitorFragment = (MonitorFragment) getSupportFragmentManager().findFragmentByTag("monitor");
            moreFragment = (MoreFragment) getSupportFragmentManager().findFragmentByTag("more");
        } else {
            indexFragment = new IndexFragment();
            videoFragment = new VideoFragment();
            monitorFragment = new MonitorFragment();
            moreFragment = new MoreFragment();
        }
        // 重建前没有打开过的页签没有可取回的Fragment
        videoFragment = ObjectUtils.isNotEmpty(videoFragment) ? videoFragment : new VideoFragment();
        monitorFragment = ObjectUtils.isNotEmpty(monitorFragment) ? monitorFragment : new MonitorFragment();
        moreFragment = ObjectUtils.isNotEmpty(moreFragment) ? moreFragment : new MoreFragment();
        fragments = new Fragment[]{indexFragment, videoFragment, monitorFragment, moreFragment};
        tags = new String[]{"index", "video", "monitor", "more"};//fragment的tag
        transaction = getSupportFragmentManager().beginTransaction();
        // On a fresh start this adds the index fragment as the first visible page; a retrieved one
        // is already added, so the commit carries no change.
        if (!indexFragment.isAdded()) {
            transaction.add(R.id.tab_main_fragment, indexFragment, tags[0]);
        }
        transaction.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is a Bundle key read back in onRestoreInstanceState, separate from the fragment
        // tag with the same text.
        outState.putInt("index", mIndex);
    }

    /**
     * 重建后回到原来的页签,与取回的Fragment的显示状态一致
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        tabMainBar.setCurrentItem(savedInstanceState.getInt("index"));
    }

    /**
     * 设置首页当前选中项
     */
    public void setIndexSelected(int index) {
        // Reselecting the current tab returns before any transaction is started.
        if (mIndex == index) {
            return;
        }
        fragmentManager = getSupportFragmentManager();
        // 开启事务
        transaction = fragmentManager.beginTransaction();
        // 关闭当前Fragment
        transaction.hide(fragments[mIndex]);
        // 如果下一个想显示的Fragment没有被 添加过，那么现在添加一个
        if (!fragments[index].isAdded()) {
            // A tab opened for the first time is added under its tag so initFragment can find it
            // after recreation; e.g. going from 0 to 2 hides the index fragment and adds the
            // monitor fragment as "monitor".
            transaction.add(R.id.tab_main_fragment, fragments[index], tags[index]).show(fragments[index]);
        } else {
            // 否则直接展示出来
            transaction.show(fragments[index]);
        }
        // 提交事务
        transaction.commit();
        // 设置为现在的状态
        mIndex = index;
        // 设置bottombar的状态
        tabMainBar.setCurrentItem(index);
    }

    /**
     * 把 startActivityForResult 的结果交给各 Fragment(视频、监控页从景区列表返回时刷新)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each of the four fragments receives every result, whichever one started the request.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 双击back退出客户端
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of a back press counts; held-key repeats (repeat count above
        // 0) and the up event fall through to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            // A press more than 2000 ms after the last hint shows the hint again and restarts the
            // window; e.g. presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms
            // give two hints.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showLong("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().AppExit(TabMainActivity.this, false);
            }
            // Returning true consumes the back press so the default handling does not close the
            // activity.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 设置底部Bar的Item及切换监听
     */
    public void setTabBottomBar() {
        // Items are added in the order of fragments and tags, so bar position i selects
        // fragments[i].
        tabMainBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index)))
                .addItem(new BottomBarTab(this, R.mipmap.tab_video_normal, getString(R.string.video)))
                .addItem(new BottomBarTab(this, R.mipmap.tab_monitor_normal, getString(R.string.monitor)))
                .addItem(new BottomBarTab(this, R.mipmap.tab_more_normal, getString(R.string.more)));
        tabMainBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                setIndexSelected(position);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        // The layout must contain the tab_main_fragment container and the tab_main_bar bar bound
        // above.
        return R.layout.activity_tab_main;
    }

}
