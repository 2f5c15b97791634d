package com.cyverix.driver.entrance.mvp.contract;

import com.cyverix.driver.bean.CompanyListBean;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.component_base.util.UploadEntity;

import java.io.File;

/**
 * Contract for the later steps of the old registration: steps two to four, the company search and
 * the picture upload.
 */
public interface Register2Contract {

    interface RegisterPresenter extends BaseContract.BasePresenter<RegisterView> {
        /**
         * The values go to the request in this order.
         */
        void register2(String temporaryId, String realName, String idNum, String contactMan, String contactMobile,
                       String companyId);

        /**
         * The arguments are positional, like register2: twelve strings after temporaryId. Swapping
         * two of them sends each value under the other's name.
         */
        void register3(String temporaryId, String carNumber, String carType, String carColor, String driverNum,
                       String vehicleNum, String loadNum, String carAllWeight, String carApproveWeight, String carSpec,
                       String length, String width, String height);

        /**
         * idNum is passed here as well as in register2.
         */
        void register4(String temporaryId, String idImg, String idNum, String idHandImg, String driverImg,
                       String vehicleImg, String carImg, String allowTransportImg, String loadImg,
                       String businessInsuranceImg, String forceInsuranceImg);

        /**
         * The result arrives through companyListSuccess.
         */
        void getCompanyList(String keyword);

        /**
         * A success arrives through uploadSuccess, a failure through uploadFaile.
         */
        void uploadImage(File img);
    }

    interface RegisterView extends BaseContract.BaseView {
        /**
         * The callbacks for steps two to four carry no data.
         */
        void register2Success();

        void register3Success();

        void register4Success();

        void companyListSuccess(CompanyListBean bean);

        void uploadSuccess(UploadEntity bean);

        /**
         * Lets the view reset its upload state when an upload fails.
         */
        void uploadFaile();
    }
}
