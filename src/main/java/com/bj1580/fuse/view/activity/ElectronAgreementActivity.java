/*
 * Shows a PDF agreement whose address arrives as protocolUrl. initView injects that field through
 * ARouter. initData then checks storage permissions and either reuses a copy cached in the app
 * file directory or downloads one, and showPdfFile renders the result. The current page is tracked
 * through onPageChanged, so a later render opens at the last page viewed.
 */
package com.bj1580.fuse.view.activity;

import android.Manifest;
import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.retrofit.DownLoadManager;
import com.sylatia.retrofit.ProgressListener;
import com.sylatia.utils.SDCardUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;

@Route(path = "/activity/electron/agreement")
public class ElectronAgreementActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener {

    @BindView(R.id.pdf_view)
    PDFView pdfView;
    @BindView(R.id.tool_bar_enrollment_detail)
    GuaguaToolBar mToolBar;

    private int pageNumber = 0;

    @Autowired
    String protocolUrl;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before initData reads protocolUrl, which is otherwise null and would fail at
        // the substring call.
        ARouter.getInstance().inject(this);

        mToolBar.finish(this);
    }

    @Override
    protected void initData() {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!hasPermission(permissions)) {
            // Without both storage permissions nothing is loaded: the request is raised and
            // initData returns early.
            applyPermission(0, 0, "读/写存储", permissions);
            return;
        }
        //获取pdf文件名
        String pdfName = protocolUrl.substring(protocolUrl.lastIndexOf("/") + 1);
        // pdfName is the text after the last '/', so ".../files/a.pdf" gives "a.pdf". A URL with
        // no '/' is used whole, because lastIndexOf gives -1. Files with the same name from
        // different URLs share one cache entry.
        File appDir = new File(SDCardUtil.getAppFileDir());
        File pdf = new File(appDir, pdfName);
        if (pdf.exists()) {
            showPdfFile(pdf);
        } else {
            downLoadPdfFile(pdf);
        }
    }

    private void downLoadPdfFile(final File pdf) {
        DownLoadManager manager = DownLoadManager.getInstance(null);
        manager.setProgressListener(new ProgressListener() {
            @Override
            public void onProgress(long read, long count, boolean done) {

            }

            @Override
            public void onSucess(File file) {
                // Opens the downloaded file. The progress callback is left empty.
                showPdfFile(file);
            }

            @Override
            public void onFaile(Throwable e) {
                // A partly written file would be reused on the next visit, so it goes.
                pdf.delete();
                showToast(R.string.sylatia_download_failed);
            }
        });
        // The download target is the same cache path that initData checks with pdf.exists().
        manager.downloadFile(protocolUrl, pdf);
    }

    private void showPdfFile(File pdf) {
        // defaultPage uses the last page reported by onPageChanged, which is 0 on the first load.
        pdfView.fromFile(pdf)
                .defaultPage(pageNumber)
                .onPageChange(ElectronAgreementActivity.this)
                .enableAnnotationRendering(true)
                .onLoad(ElectronAgreementActivity.this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electron_agreement;
    }

    @Override
    public void loadComplete(int nbPages) {
    }
}
