/*
 * Pairs a view with its presenter through create, get and set accessors for each, leaving storage
 * to implementers.
 */
package com.cyverix.driver.component_base.base.mvp.inner;

public interface MvpCallback<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter> {

    V getMvpView();// 获取本地View

    void setMvpView(V mvpView);// 设置本地View

    V createView();//创建View

    P getPresenter();//获取Presenter

    void setPresenter(P presenter);//设置Presenter

    P createPresenter();//创建Presenter
}
