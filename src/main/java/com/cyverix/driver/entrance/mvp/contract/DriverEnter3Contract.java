package com.cyverix.driver.entrance.mvp.contract;

import com.cyverix.driver.bean.CarTypeEntity;
import com.cyverix.driver.bean.EnterImgBean;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.component_base.util.UploadEntity;
import com.cyverix.driver.entrance.bean.DriverEnter3Bean;

import java.io.File;

/**
 * Contract for the vehicle and document step of onboarding: saved data, car types, sample images,
 * picture upload and the final submit.
 */
public interface DriverEnter3Contract {

    /**
     * Each presenter call answers through the View method whose name matches, for example
     * getCarType through getCarTypeSuccess.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getData();

        /**
         * Uploads one file per call; each result comes back through uploadImgSuccess.
         */
        void uploadImg(File img);

        void getCarType();

        /**
         * Sends the whole form; the values go to the request in this order, images as references
         * returned by earlier uploads.
         */
        void confirm(String pro_id, String city_id, String area_id, String car_number, String car_type,
                     String car_spec, String car_option, String id_img, String driver_img, String vehicle_img,
                     String vehicle_img_back, String car_img, String id_hand_img, String real_name, String id_num,
                     String car_front_img, String car_back_img, String car_left_img, String car_right_img,
                     String driver_end_time);

        /**
         * The sample images arrive through getImgSuccess.
         */
        void getImg();
    }

    /**
     * These callbacks cover success only. confirmSuccess carries no data, so the view decides what
     * follows.
     */
    interface View extends BaseContract.BaseView {
        void getDataSuccess(DriverEnter3Bean bean);

        void uploadImgSuccess(UploadEntity bean);

        void getCarTypeSuccess(CarTypeEntity bean);

        void confirmSuccess();

        void getImgSuccess(EnterImgBean bean);
    }
}
