/*
 * Shows a three-level province, city and area picker built from the region.json asset. start()
 * shows the picker at once if provinces are already loaded. Otherwise it posts MSG_LOAD_DATA, and
 * the handler starts a thread that parses the JSON into three index-aligned option lists and then
 * posts MSG_LOAD_SUCCESS. On that message the picker is built once and shown, on the thread that
 * created the handler. The selection callback turns the three wheel positions back into names and
 * ids and passes them to the context, which must implement pickCityListener. The custom flag
 * chooses between the titled default layout and a layout with its own close and confirm buttons.
 */
package com.cyverix.driver.mine.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.cyverix.driver.R;
import com.cyverix.driver.component_base.util.JsonUtil;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class PickCityUtil {
    /**
     * Built on the first show and reused after that, so it keeps the lists it was given when it
     * was built.
     */
    private OptionsPickerView pvOptions;
    /**
     * The listener, handler and loader thread belong to each instance, so every screen gets its
     * own selections and load results.
     */
    private pickCityListener pickCityListener;

    /***
     * 消息类
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Non-null while a load is running, which stops a repeated MSG_LOAD_DATA from starting a
     * second parse. It is cleared once the picker is shown.
     */
    private Thread thread;
    private Context context;
    private MyHandler mHandler;

    /**
     * The context is cast to pickCityListener, so a context that does not implement it throws
     * ClassCastException here.
     */
    public PickCityUtil(Context context,boolean custom){
        mHandler = new MyHandler((Activity) this.context);
        this.context = context;
        isCustom = custom;
        pickCityListener = (pickCityListener)context;
    }
    public interface pickCityListener{
         void pickCityData(String province,String provinceId,String city,String cityId,String area,String areaId);
    }
    public void start(){
        // A non-empty province list means an earlier load finished, so the file is not read again.
        if (options1Items.size() > 0) {
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } else {
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        }
    }
    //选项1
    private ArrayList<CityJsonBean> options1Items = new ArrayList<>();
    //选项2
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    //选项3
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private HashMap<String,String> province = new HashMap<>();
    private HashMap<String,String> city = new HashMap<>();
    private HashMap<String,String> area = new HashMap<>();

    /**
     * The callback reads names from the option lists and ids from the beans. For example,
     * positions (1, 0, 2) report province 1's name and id, city 0 of that province with its id,
     * and area 2 of that city with its id.
     */
    private void select(){
        if (pvOptions == null){
            pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    pickCityListener.pickCityData(options1Items.get(options1).getName(),options1Items.get(options1).get_id(),options2Items.get(options1).get(options2),options1Items.get(options1).getCity().get(options2).get_id(),
                            options3Items.get(options1).get(options2).get(options3),areaId(options1, options2, options3));
                }
            })
                    .setTitleText("城市选择")
                    .setDividerColor(context.getResources().getColor(R.color.color_999999))
                    .setTextColorCenter(context.getResources().getColor(R.color.black)) //设置选中项文字颜色
                    .setContentTextSize(16)
                    .setItemVisibleCount(6)
                    .setOutSideCancelable(false)
                    .setCancelColor(context.getResources().getColor(R.color.color_999999))
                    .setSubmitColor(context.getResources().getColor(R.color.color_ff6503))
                    .setLineSpacingMultiplier(3)
                    .build();
            // The lists are handed over once, and the callback positions index these same lists.
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        pvOptions.show();
    }
    /** The chosen area's id, empty for a city that has no areas. */
    private String areaId(int options1, int options2, int options3) {
        // A city without areas got one empty-string entry in its options3Items list, so options3
        // is 0 there. Because the bean list has nothing to index, an empty id is returned instead.
        List<CityJsonBean.AreaBean> areas = options1Items.get(options1).getCity().get(options2).getArea();
        return areas == null || areas.isEmpty() ? "" : areas.get(options3).get_id();
    }

    private boolean isCustom = false;
    /**
     * Uses the same selection callback as select() but with a custom layout. The close icon
     * dismisses the picker without reporting anything, while confirm reports the current
     * selection.
     */
    private void selectCustom(){
        if (pvOptions == null){
            pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    pickCityListener.pickCityData(options1Items.get(options1).getName(),options1Items.get(options1).get_id(),options2Items.get(options1).get(options2),options1Items.get(options1).getCity().get(options2).get_id(),
                            options3Items.get(options1).get(options2).get(options3),areaId(options1, options2, options3));
                }
            })
                    .setLayoutRes(R.layout.pickview_choose_city, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final ImageView ivClose = v.findViewById(R.id.iv_close);
                            final TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pvOptions.dismiss();
                                }
                            });
                            tvConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                        // Sends the current wheel positions through the selection
                                        // callback above, and only then closes the picker.
                                        pvOptions.returnData();
                                        pvOptions.dismiss();
                                }
                            });
                        }
                    })
                    .setDividerColor(context.getResources().getColor(R.color.color_999999))
                    .setTextColorCenter(context.getResources().getColor(R.color.black)) //设置选中项文字颜色
                    .setContentTextSize(18)
                    .setItemVisibleCount(3)
                    .setOutSideCancelable(false)
                    .setLineSpacingMultiplier(3)
                    .build();
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        pvOptions.show();
    }


    /***
     * 解析数据
     */
    private void initJsonData() {//解析数据
        // Runs on the loader thread. Each province adds exactly one entry to each of the three
        // lists, so options2Items.get(i) and options3Items.get(i) always belong to
        // options1Items.get(i).
        JsonUtil json = new JsonUtil();
        //  读取 region.json 数据
        String jsonData = json.getJson(context, "region.json");
        // On a parse error parseData posts MSG_LOAD_FAILED and returns whatever it parsed so far,
        // possibly nothing. This method still builds the lists from that result and still posts
        // MSG_LOAD_SUCCESS.
        ArrayList<CityJsonBean> provinces = parseData(jsonData);//用Gson 转成实体
        //  添加省份数据
        options1Items = provinces;
        for (int i = 0; i < provinces.size(); i++) {//遍历省份
            province.put(options1Items.get(i).getName(),options1Items.get(i).get_id());
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三级

            // A province with no city list still adds an empty city list and an empty area list
            // below, which keeps the indices aligned.
            if(provinces.get(i).getCity()!= null){
                for (int c = 0; c < provinces.get(i).getCity().size(); c++) {  //遍历该省份的所有城市
                    String cityName = provinces.get(i).getCity().get(c).getName();
                    city.put(cityName,provinces.get(i).getCity().get(c).get_id());
                    cityList.add(cityName);//添加城市

                    ArrayList<String> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                    //如果无地区数据，建议添加空字符串，防止数据为null
                    if(provinces.get(i).getCity().get(c).getArea() == null || provinces.get(i).getCity().get(c).getArea().size() == 0){
                        // The placeholder keeps the third wheel non-empty for a city without
                        // areas, and areaId() maps it back to an empty id.
                        cityAreaList.add("");
                    }

                    if(provinces.get(i).getCity().get(c).getArea()!= null){
                        for (int d = 0; d < provinces.get(i).getCity().get(c).getArea().size(); d++) {
                            String areaName = provinces.get(i).getCity().get(c).getArea().get(d).getName();
                            area.put(areaName, provinces.get(i).getCity().get(c).getArea().get(d).get_id());
                            cityAreaList.add(areaName);
                        }
                    }

                    // Each city adds one area list, so the area lists line up with cityList
                    // position by position.
                    provinceAreaList.add(cityAreaList);
                }
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(provinceAreaList);
        }

        /**
         * 跟新UI的相关信息
         */
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Each array element is parsed on its own with Gson. A non-object element gives null from
     * optJSONObject, and calling toString on it throws, which ends parsing in the catch.
     */
    public ArrayList<CityJsonBean> parseData(String result) {//Gson 解析
        ArrayList<CityJsonBean> provinces = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityJsonBean item = gson.fromJson(data.optJSONObject(i).toString(), CityJsonBean.class);
                provinces.add(item);
            }
        } catch (Exception e) {
            // Posted from the loader thread, so the failure toast is shown on the handler's
            // thread.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            e.printStackTrace();
        }
        return provinces;
    }


    private class MyHandler extends Handler {

        private WeakReference<Activity> reference;

        public MyHandler(Activity activity) {
            reference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // If the thread is still set, a repeated load request does nothing.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    if (isCustom) {
                        selectCustom();
                    }else {
                        select();
                    }
                    // Clearing the reference lets a later MSG_LOAD_DATA start a new thread, though
                    // start() only asks for one when no provinces are loaded.
                    thread = null;
                    break;
                case MSG_LOAD_FAILED:
                    ToastUtils.showShort("解析数据失败");
                    break;

            }
        }
    }
}
