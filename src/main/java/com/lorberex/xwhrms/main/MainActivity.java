/*
 * Home screen with three tabbed pages: work, ledger and profile fragments held in a ViewPager and
 * linked to a bottom navigation bar. The view fields are filled by MainActivity_ViewBinding, and
 * getLayoutId and initView override BaseActivity hooks. Back must be pressed twice within two
 * seconds to close every activity. A nested loader lets an XPopup image viewer show and download
 * images through Glide.
 */
package com.lorberex.xwhrms.main;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.base.BaseActivityManager;
import com.lorberex.xwhrms.base.NoScrollViewPager;
import com.lorberex.xwhrms.book.BookFragment;
import com.lorberex.xwhrms.mine.MineFragment;
import com.lorberex.xwhrms.work.WorkFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.navigation_viewex)
    BottomNavigationViewEx navigation_viewex;

    private List<Fragment> fragments;
    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Time of the last Back press that showed the exit toast; it starts at 0, so the first press
     * never exits.
     */
    private long mFirstPressedTime;

    private int state = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate because Android needs it in place before views
        // are inflated.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initFragment();
    }

    private void initFragment() {
        // List order fixes the page index: 0 work, 1 ledger, 2 profile; specifiesJumpIndex relies
        // on this order.
        fragments = new ArrayList<>(3);
        //工作fra
        fragments.add(new WorkFragment());

        //账本fra
        fragments.add(new BookFragment());

        //我的fra
        fragments.add(new MineFragment());

        navigation_viewex.setTextSize(11);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(viewPagerAdapter);
        viewpager.setNoScroll(false);
        // Links the tabs to the pages so that tab n shows fragment n.
        navigation_viewex.setupWithViewPager(viewpager);

    }

    @Override
    public void onBackPressed() {
        long secondPressedTime = System.currentTimeMillis();
        // Example: a first press at t=10000 ms shows the toast. A second press at 11500 (diff
        // 1500) exits. One at 12500 (diff 2500) only shows the toast again and resets the time.
        if (secondPressedTime - mFirstPressedTime < 2000) {
            super.onBackPressed();
            // After the default Back handling, every activity tracked by BaseActivityManager is
            // removed too, closing the app.
            BaseActivityManager.getInstance().removeAllActivity();
        } else {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            mFirstPressedTime = System.currentTimeMillis();
        }
    }

    /**
     * Selecting the nav item switches the page through the link set up in initFragment; index must
     * be 0 to 2.
     */
    public void specifiesJumpIndex(int index) {
        navigation_viewex.setCurrentItem(index);
    }



    public static class ImageLoader implements XPopupImageLoader {


        @Override
        public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
            // Shows the launcher icon while loading and requests the image at its original size
            // rather than the view size.
            Glide.with(imageView)
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_launcher_round)
                            .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL))
                    .into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            try {
                // Blocks the calling thread until Glide has downloaded the image into its cache,
                // then returns that file; any failure yields null.
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }


    /**
     * Returns the same fragment instances from the shared list; FragmentPagerAdapter calls getItem
     * only for pages it has not yet added and keeps the rest in the FragmentManager.
     */
    private static class ViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> data;

        public ViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> data) {
            super(fm);
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }


        @NonNull
        @Override
        public Fragment getItem(int position) {
            return data.get(position);
        }

    }

}
