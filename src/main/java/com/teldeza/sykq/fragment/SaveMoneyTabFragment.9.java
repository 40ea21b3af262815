package com.teldeza.sykq.fragment;
import android.Manifest;
import android.text.TextUtils;
import com.amap.api.location.AMapLocationClient;
import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.utils.MPermissionUtils;
import com.teldeza.sykq.utils.SpUtil;
import com.melnonex.sdk.BDAdvanceNativeRenderListener;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveMoneyTabFragment extends BaseFragment {

    public AMapLocationClient mLocationClient = null;

    private void requestLocationPermission() {
        MPermissionUtils.requestPermissionsResult(this,
                13, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        SpUtil.saveOrUpdate("key_position_request", "1");
                        startLocation();
                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_tab_page;
    }

    public void startLocation() {
        mLocationClient.startLocation();
    }

    public static boolean isToday() {
        //存在当前显示日期的天数
        String mine_day = SpUtil.find("mine_today");
        //获取当前时间的天数
        String curDay = new SimpleDateFormat("dd").format(new Date(System.currentTimeMillis()));
        //如果两者相等，则不需要更新当前数据
        if ((!TextUtils.isEmpty(mine_day) && curDay.equals(mine_day))) {
            return false;
        } else {
            //更新当前数据
            SpUtil.saveOrUpdate("mine_today", curDay);
            return true;
        }
    }

    public interface JSPAdInteractionListener extends BDAdvanceNativeRenderListener {

    }

    public interface JSPBubbleAdInteractionListener extends BDAdvanceNativeRenderListener {

    }

    public interface YCJAdInteractionListener extends BDAdvanceNativeRenderListener {

    }

    public interface YCJBubbleAdInteractionListener extends BDAdvanceNativeRenderListener {

    }

    public interface ZJDAdInteractionListener extends BDAdvanceNativeRenderListener {

    }

    public interface SGTZAdInteractionListener extends BDAdvanceNativeRenderListener {

    }

    public interface NDJAdInteractionListener extends BDAdvanceNativeRenderListener {

    }

    public interface TabSGTZAdInteractionListener extends BDAdvanceNativeRenderListener {

    }
}
