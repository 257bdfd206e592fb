/*
 * ARouter-discoverable provider contract with a single method that receives a Retrofit Call.
 */
package com.bj1580.fuse.network.interfaces;

import com.alibaba.android.arouter.facade.template.IProvider;

import retrofit2.Call;

public interface IDeviceRegisterService extends IProvider {

    void doDeviceRegister(Call mCall);
}
