/*
 * Shows a screen with a header whose menu opens settings, the stored phone number with its middle
 * digits masked, the selected area name, and four resource counts taken from the list
 * IndexFragment holds statically. initView() sets up the header and the phone text, then calls
 * initData(), which fills the region and the counts. onHiddenChanged() calls initData() again
 * whenever the fragment becomes visible, so the counts follow any change to that shared list.
 * Tapping one of six rows starts the Activity for that row.
 */
package com.dravevel.android.emergency.more;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.Constants;
import com.dravevel.android.emergency.index.IndexFragment;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.dravevel.android.emergency.more.guide.GuideActivity;
import com.dravevel.android.emergency.more.hotel.HotelActivity;
import com.dravevel.android.emergency.more.scenic.ScenicActivity;
import com.dravevel.android.emergency.more.setting.SettingActivity;
import com.dravevel.android.emergency.more.team.TeamActivity;
import com.dravevel.android.emergency.more.travel.TravelActivity;
import com.dravevel.android.emergency.more.weather.WeatherActivity;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.util.ActivityUtils;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.widget.HeadView;

import java.util.ArrayList;
import java.util.List;

public class MoreFragment extends BaseFragment {
    @BindView(R.id.more_head)
    HeadView moreHead;
    @BindView(R.id.more_tv_phone)
    TextView moreTvPhone;
    @BindView(R.id.more_tv_scenic)
    TextView moreTvScenic;
    @BindView(R.id.more_ll_scenic)
    LinearLayout moreLlScenic;
    @BindView(R.id.more_tv_weather)
    TextView moreTvWeather;
    @BindView(R.id.more_ll_weather)
    LinearLayout moreLlWeather;
    @BindView(R.id.more_tv_hotel)
    TextView moreTvHotel;
    @BindView(R.id.more_ll_hotel)
    LinearLayout moreLlHotel;
    @BindView(R.id.more_tv_travel)
    TextView moreTvTravel;
    @BindView(R.id.more_ll_travel)
    LinearLayout moreLlTravel;
    @BindView(R.id.more_tv_guide)
    TextView moreTvGuide;
    @BindView(R.id.more_ll_guide)
    LinearLayout moreLlGuide;
    @BindView(R.id.more_tv_team)
    TextView moreTvTeam;
    @BindView(R.id.more_ll_team)
    LinearLayout moreLlTeam;
    @BindView(R.id.more_tv_region)
    TextView moreTvRegion;
    Unbinder unbinder;


    /**
     * Holds the last Intent built by onViewClicked(); each click replaces it before it is started.
     */
    private Intent intent=null;
    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

        moreHead.setTitle("更多");
        moreHead.setMenuHidden(true);
        moreHead.setMenuTextDrawableLeft(R.mipmap.more_icon_manage_normal);//设置点击图片
        moreHead.setBackHidden(false);
        // Tapping the header menu opens SettingActivity.
        moreHead.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {
                ActivityUtils.startActivity(getActivity(),SettingActivity.class);
            }
        });

        // Masks the stored phone as its first three characters, four asterisks, then everything
        // from index 7 on; for example 12345678901 becomes 123****8901. The stored value needs at
        // least seven characters, or substring throws.
        moreTvPhone.setText(SPUtils.getInstance().getString(Constants.PHONE).substring(0,3)+"****"+SPUtils.getInstance().getString(Constants.PHONE).substring(7,SPUtils.getInstance().getString(Constants.PHONE).length()));

        initData();
    }

    /**
     * 初始化数据
     */
    public List<ResourceCountEntity> resourceList=new ArrayList<>();
    public void initData() {

        moreTvRegion.setText(SPUtils.getInstance().getString(Constants.AREA_NAME_SELECTED));
        // Takes the same list object IndexFragment holds, not a copy, so later changes there show
        // up on the next initData() call.
        resourceList= IndexFragment.resourceList;

        // Every count is reset to 0 first, so a type absent from the list shows 0 rather than a
        // stale value from an earlier call.
        moreTvScenic.setText("0");
        moreTvHotel.setText("0");
        moreTvTravel.setText("0");
        moreTvGuide.setText("0");

        if (ObjectUtils.isNotEmpty(resourceList)&&resourceList.size()>0){
            // Matches by type string; unknown types are skipped, and if a type appears twice the
            // later entry's total wins. For example, entries scenery 12 and hotel 5 show 12 and 5,
            // with travel and guide left at 0.
            for (ResourceCountEntity entity : resourceList){
                if (entity.getType().equals("scenery")){
                    moreTvScenic.setText(entity.getTotal()+"");
                }else if (entity.getType().equals("hotel")){
                    moreTvHotel.setText(entity.getTotal()+"");

                }else if (entity.getType().equals("travel")){
                    moreTvTravel.setText(entity.getTotal()+"");

                }else if (entity.getType().equals("guide")){
                    moreTvGuide.setText(entity.getTotal()+"");

                }
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_more;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Logs the hidden flag and the shared list on every visibility change.
        LogUtils.e("---------------------"+hidden+IndexFragment.resourceList.toString());
        // Refreshes only when the fragment is shown again; hiding it leaves the views as they
        // were.
        if (!hidden){
            initData();
        }
    }

    @OnClick({R.id.more_ll_scenic, R.id.more_ll_weather, R.id.more_ll_hotel, R.id.more_ll_travel, R.id.more_ll_guide, R.id.more_ll_team})
    public void onViewClicked(View view) {
        // Each of the six ids in the annotation has a case here, so intent is always assigned
        // before it is started.
        switch (view.getId()) {
            case R.id.more_ll_guide:
                intent = new Intent(getActivity(),GuideActivity.class);
                break;
            case R.id.more_ll_hotel:
                intent = new Intent(getActivity(),HotelActivity.class);
                break;
            case R.id.more_ll_scenic:
                intent = new Intent(getActivity(),ScenicActivity.class);
                break;
            case R.id.more_ll_team:
                intent = new Intent(getActivity(),TeamActivity.class);
                break;
            case R.id.more_ll_travel:
                intent = new Intent(getActivity(),TravelActivity.class);
                break;
            case R.id.more_ll_weather:
                intent = new Intent(getActivity(),WeatherActivity.class);
                break;
        }
        ActivityUtils.startActivity(intent);

    }


}
