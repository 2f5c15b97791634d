/*
 * Lets the user pick a city from the full list, from a keyword search or from the current
 * location, and returns the choice to the caller with RESULT_OK in "city" and "code" extras.
 * processLogic asks the presenter for the city list and initLocation asks for location permission;
 * their answers can arrive in either order, so each callback creates the shared CityListAdapter
 * through initAdapter if it is still null and otherwise only updates it. A single AMap location
 * fix is sent to the presenter to look up a city code, and the success or error reply sets the
 * adapter's locate state. mAllCities, filled by getDataSussess, backs both the adapter and
 * searchCity.
 */
package com.cyverix.driver.home.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.bean.CityCodeBean;
import com.cyverix.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;
import com.cyverix.driver.home.adapter.CityListAdapter;
import com.cyverix.driver.home.adapter.CityResultAdapter;
import com.cyverix.driver.home.bean.CityBean;
import com.cyverix.driver.home.mvp.contract.ChooseCityContract;
import com.cyverix.driver.home.mvp.presenter.ChooseCityPresenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;
import com.cyverix.driver.weight.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = Router.ChooseCityActivity)
public class ChooseCityActivity extends BaseMvpAcitivity<ChooseCityContract.View, ChooseCityContract.Presenter> implements ChooseCityContract.View, AMapLocationListener {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.listview_all_city)
    ListView mListView;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @BindView(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;
    @BindView(R.id.listview_search_result)
    ListView mResultListView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Replaced on each granted permission request and released in onDestroy; it stays null if
     * permission is never granted.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mOption = null;

    /**
     * Null until getDataSussess runs; while it is null, searchCity returns null.
     */
    private List<CityBean.DataBean> mAllCities;
    /**
     * Made by initAdapter from whichever callback needs it first; each of those callers checks it
     * for null beforehand.
     */
    private CityListAdapter         mCityAdapter;
    /**
     * Created together with mCityAdapter with no data; each non-empty search replaces its
     * contents.
     */
    private CityResultAdapter       resultAdapter;

    @Override
    public int getContentId() {
        return R.layout.activity_choose_city;
    }

    @Override
    protected void initWidget() {
        //标题栏点击
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        //定位初始化
        initLocation();

        // 设置字母提示控件
        sideLetterBar.setOverlay(tvLetterOverlay);
        // 设置字母导航触摸监听
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Before any adapter exists there is no list to move yet.
                if (mCityAdapter == null) {
                    return;
                }
                // getLetterPosition gives the list row to jump to for the touched letter.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });

        //搜索监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit: the result list is shown while the box has text and
                // hidden, along with the empty view, once it is cleared.
                String keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                } else {
                    mResultListView.setVisibility(View.VISIBLE);
                    List<CityBean.DataBean> result = searchCity(keyword);
                    // A null result means the city list has not arrived yet and is treated like no
                    // match; the result list is not updated then and keeps its previous rows under
                    // the empty view.
                    if (result==null || result.size() == 0) {// 没有搜索到
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        resultAdapter.changeData(result);
                    }
                }
            }
        });

    }

    /**
     * Starts the city-list request, whose reply arrives in getDataSussess.
     */
    @Override
    protected void processLogic() {
        //获取数据
        mPresenter.getData();
    }

    @Override
    public ChooseCityContract.Presenter createPresenter() {
        return new ChooseCityPresenter();
    }

    /**
     * Asks for both location permissions through rxPermissions; the subscriber gets granted as
     * true only when both are given. The adapter's locate click calls this again to retry.
     */
    public void initLocation() {
        String[] permissions = { "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION" };
        rxPermissions.request(permissions).subscribe(granted -> {
            if (granted) {//同意
                //高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果；
                //低功耗定位模式：不会使用GPS和其他传感器，只会使用网络定位（WiFi和基站定位）；
                //仅用设备定位模式：不需要连接网络，只使用GPS进行定位，这种模式下不支持室内环境的定位。
                // 初始化定位参数
                mOption = new AMapLocationClientOption();
                mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                mOption.setLocationCacheEnable(true);
                // 该方法默认为false，true表示返回最近3秒内精度最高的一次定位结果。
                // 设置setOnceLocationLatest(true)时，就会返回3秒内精度最高的，
                // 那这样setOnceLocation(true)接口也会被设置为true，反之亦然。
                mOption.setOnceLocationLatest(true);
                //该方法默认为false。true表示单次定位；
                // false表示连续定位。
                mOption.setOnceLocation(true);
                // 初始化定位客户端
                if (mLocationClient != null) {
                    // A repeated request stops and frees the previous client before replacing it,
                    // so only one client reports to this listener.
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();
                }
                mLocationClient = new AMapLocationClient(getContext());
                mLocationClient.setLocationOption(mOption);
                // Fixes come back to onLocationChanged on this activity.
                mLocationClient.setLocationListener(this);
                // 启动定位
                mLocationClient.startLocation();
            } else {
                // A denial still needs the adapter so the locate row can take the 666 state with
                // placeholder "0" values.
                if (mCityAdapter == null) {
                    initAdapter();
                }
                mCityAdapter.updateLocateState(666, "0", "0");
                ToastUtils.showShort("拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限");
            }
        });
    }

    @Override
    public void getDataSussess(CityBean bean) {
        // An adapter made earlier (the location came first) keeps its location state and takes the cities.
        mAllCities = bean.getData();
        // A new adapter is built from mAllCities directly, so setCities is needed only for one
        // that already exists.
        if (mCityAdapter == null) {
            initAdapter();
        } else {
            mCityAdapter.setCities(mAllCities);
        }
    }

    @Override
    public void getCityCodeSuccess(CityCodeBean bean) {
        if (mCityAdapter == null) {
            initAdapter();
        }
        // Passes the city name and id from the presenter's reply with state 888.
        mCityAdapter.updateLocateState(888,bean.getCity(),bean.getCity_id());
    }

    @Override
    public void getCityCodeError() {
        if (mCityAdapter == null) {
            initAdapter();
        }
        // Same 666 state with "0" placeholders as a denied permission or a failed fix.
        mCityAdapter.updateLocateState(666,"0","0");
    }

    /**
     * Keeps, in list order, each city whose title contains the keyword, case-sensitively; for
     * example "an" against Hangzhou, Beijing and Nanjing gives Hangzhou and Nanjing.
     */
    private List<CityBean.DataBean> searchCity(String keyword) {
        List<CityBean.DataBean> result = new ArrayList<>();
        // Before the list has loaded this returns null rather than an empty list; the caller
        // treats both as no match.
        if (mAllCities == null) {
            return null;
        }
        for (int i = 0; i < mAllCities.size(); i++) {
            if (mAllCities.get(i).getTitle().contains(keyword)) {
                result.add(mAllCities.get(i));
            }
        }
        return result;
    }

    /**
     * Sets adapters on the bound list views, so it needs the view binding done; mAllCities may
     * still be null here when a location callback comes first.
     */
    private void initAdapter() {
        mCityAdapter = new CityListAdapter(ChooseCityActivity.this, mAllCities);
        mListView.setAdapter(mCityAdapter);
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name,String id) {
                // Tapping a city in the list returns its name and id to the caller and closes the
                // screen.
                setResult(name, id);
            }

            @Override
            public void onLocateClick() {
                // 重新定位
                initLocation();
                // Marks the locate row with state 111 right after the new request is started.
                mCityAdapter.updateLocateState(111, null,null);
            }
        });
        // Starts with no data; afterTextChanged fills it through changeData.
        resultAdapter = new CityResultAdapter(this, null);
        mResultListView.setAdapter(resultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the current search results, so getItem yields the tapped city.
                setResult(resultAdapter.getItem(position).getTitle(), resultAdapter.getItem(position).getId());
            }
        });
    }

    /**
     * Overloads the framework setResult; the inner call is Activity.setResult(int, Intent). The
     * "code" extra carries the city id.
     */
    private void setResult(String city, String id) {
        Intent intent = new Intent();
        intent.putExtra("city", city);
        intent.putExtra("code", id);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 is AMap's success value; longitude is passed before latitude, both as
        // decimal strings, so 120.15 and 30.28 become "120.15" and "30.28".
        if (aMapLocation.getErrorCode() == 0) {
            mPresenter.getCityCode(String.valueOf(aMapLocation.getLongitude()),String.valueOf(aMapLocation.getLatitude()));
        } else {
            if (mCityAdapter == null) {
                initAdapter();
            }
            // A failed fix shows the same locate state as a denied permission.
            mCityAdapter.updateLocateState(666, "0", "0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and frees the client only if one was started.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public ChooseCityContract.View createView() {
        return this;
    }
}
