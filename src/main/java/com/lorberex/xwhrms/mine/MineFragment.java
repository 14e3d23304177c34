/*
 * The Mine tab. initView finds the avatar and name views and opens the settings and update pages
 * on tap. Every onResume re-reads the cached user from UserConfigCache and redraws the avatar and
 * name, so changes made on other pages show on return.
 */
package com.lorberex.xwhrms.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.base.BaseImmersionFragment;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.other.common.model.UserInforModel;

import de.hdodenhof.circleimageview.CircleImageView;

import org.zyq.core.lang.Str;

/**
 * Mine tab: the cached user's avatar and name, entries to the settings and the update check.
 */
public class MineFragment extends BaseImmersionFragment {

    private CircleImageView avatar_img;
    private TextView name_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // requireView is valid here because initView is called from onViewCreated.
        View view = requireView();
        avatar_img = view.findViewById(R.id.avatar_img);
        name_tv = view.findViewById(R.id.name_tv);
        view.findViewById(R.id.set_up_stv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SetUpActivity.class));
            }
        });
        //检查更新（不带版本信息，由UpdateActivity自行检测）
        view.findViewById(R.id.update_stv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), UpdateActivity.class));
            }
        });
    }

    /**
     * Refreshing on each resume picks up a changed avatar or name after returning from another
     * page.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateContentView();
    }

    private void updateContentView() {
        UserInforModel inforModel = UserConfigCache.user_info();
        // With no cached user, the views keep whatever the layout or the last refresh set.
        if (inforModel == null) {
            return;
        }
        // The placeholder shows while loading, and the fallback shows when img is null.
        Glide.with(avatar_img).load(inforModel.img).placeholder(R.mipmap.default_avatar)
                .fallback(R.mipmap.default_avatar).into(avatar_img);
        // A blank user name is replaced by the unnamed text from resources.
        name_tv.setText(Str.notBlank(inforModel.user_name) ? inforModel.user_name : getResources().getString(R.string.unname_text));
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons, with the navigation bar in black.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .navigationBarColor(R.color.system_black_color)
                .init();
    }
}
