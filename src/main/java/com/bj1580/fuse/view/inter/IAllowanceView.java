/*
 * Extends the generic result/failure view with three image-upload callbacks: start, uploaded URL
 * and failure.
 */
package com.bj1580.fuse.view.inter;

public interface IAllowanceView<T> extends ICurrencyView<T> {
    void onUploadStart();
    void onUploadImageSucess(String url);
    void onUploadImageFailed();
}
