/*
 * Uploads local files to a fixed upload URL as one multipart POST and hands the parsed reply to a
 * caller's observer. The path-list and single-file methods wrap their input into a list of File
 * and end in uploadFiles. That method builds the request, converts the JSON body into a
 * BaseResponse of UploadEntity, runs it on a new thread and delivers the result on the Android
 * main thread. One lazily created instance is shared.
 */
package com.cyverix.driver.component_base.util;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.cyverix.driver.component_base.network.convert.JsonConvert;
import com.cyverix.driver.component_base.network.lm.BaseObserver;
import com.cyverix.driver.component_base.network.lm.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UtilModel {
    /**
     * Public and non-final, and read on each uploadFiles call, so a change applies to every later
     * upload.
     */
    public static String uploadUrl = "https://upload.example/api/Upload/index/";

    private static UtilModel utilModel;
    public static UtilModel instance() {
        if(utilModel == null) {
            utilModel = new UtilModel();
        }
        return utilModel;
    }
    private UtilModel() {}

    public void uploadImages(List<String> files, String token, BaseObserver<BaseResponse<UploadEntity>,
                UploadEntity> result) {
        List<File> uploadFiles = new ArrayList<>();
        for (String file : files) {
            uploadFiles.add(new File(file));
        }
        uploadFiles(uploadFiles, token, result);
    }

    public void uploadFiles(List<File> files, String token, BaseObserver<BaseResponse<UploadEntity>,
                UploadEntity> result) {
        HttpParams params = new HttpParams();
        params.put("access_token", token);
        // Every file goes under the one repeated multipart field image[], and the token goes as
        // access_token.
        Observable<BaseResponse<UploadEntity>> observable = OkGo.<BaseResponse<UploadEntity>>post(uploadUrl)
                .isMultipart(true)
                .addFileParams("image[]", files)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .converter(new JsonConvert<BaseResponse<UploadEntity>>() {
                })
                .adapt(new ObservableBody());
        // The request only starts at this subscribe. Network work runs on a fresh thread, and the
        // observer's callbacks run on the main thread, where it may update views.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result);
    }

    /**
     * Wraps one path in a list, so it is sent as an image[] batch of one.
     */
    public void upload(String file, String token, BaseObserver<BaseResponse<UploadEntity>,
                UploadEntity> result) {
        List<String> files = new ArrayList<>();
        files.add(file);
        uploadImages(files, token, result);
    }

    public void upload(File file, String token, BaseObserver<BaseResponse<UploadEntity>,
                UploadEntity> result) {
        List<File> uploadFiles = new ArrayList<>();
        uploadFiles.add(file);
        uploadFiles(uploadFiles, token, result);
    }
}
