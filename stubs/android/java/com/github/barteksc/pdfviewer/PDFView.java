/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), not served on Maven Central:
 * load() counts the document's pages, shows the pages that android.graphics.pdf.PdfRenderer can
 * draw (none where it can't, as on a host) one under another in a scroll view, then calls
 * loadComplete(pages) and onPageChanged for the default page, and onPageChanged again whenever
 * scrolling brings another page to the top.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");

    private final ScrollView mScrollView;
    private final LinearLayout mPages;
    private DefaultScrollHandle mScrollHandle;
    private OnPageChangeListener mOnPageChangeListener;
    private int mPageCount;
    private int mCurrentPage = -1;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollView = new ScrollView(context);
        mPages = new LinearLayout(context);
        mPages.setOrientation(LinearLayout.VERTICAL);
        mScrollView.addView(mPages);
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScrollView.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                for (int i = mPages.getChildCount() - 1; i >= 0; i--) {
                    if (mPages.getChildAt(i).getTop() <= scrollY) {
                        setCurrentPage(i);
                        break;
                    }
                }
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void setCurrentPage(int page) {
        if (page == mCurrentPage) {
            return;
        }
        mCurrentPage = page;
        if (mScrollHandle != null) {
            mScrollHandle.setPageNum(page);
        }
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageChanged(page, mPageCount);
        }
    }

    /**
     * Unlike AndroidPdfViewer, which asks Pdfium, this gets the page count by matching page
     * objects in the raw bytes, or takes the largest /Count when none match. A file it can't read,
     * or one that lacks the %PDF start, gives 0 here and load() still calls loadComplete(0); the
     * library instead reports a load error and calls no loadComplete.
     */
    private static int countPages(File file) {
        String text;
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] bytes = new byte[(int) in.length()];
            in.readFully(bytes);
            text = new String(bytes, StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            return 0;
        }
        if (!text.startsWith("%PDF")) {
            return 0;
        }
        int pages = 0;
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            pages++;
        }
        if (pages == 0) {
            Matcher count = COUNT.matcher(text);
            while (count.find()) {
                pages = Math.max(pages, Integer.parseInt(count.group(1)));
            }
        }
        return pages;
    }

    /** Draws the pages PdfRenderer can open at the view's width. */
    private void renderPages(File file, int spacingPx) {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    lp.bottomMargin = spacingPx;
                    mPages.addView(image, lp);
                }
            }
        } catch (Throwable e) {
            // PdfRenderer can't draw here: the pages stay undrawn, the callbacks still come.
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private DefaultScrollHandle scrollHandle;
        private boolean annotationRendering;
        private int spacing;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        /** Kept only: the stand-in draws no annotations apart from what PdfRenderer draws. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        /** Space between pages in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /**
         * All the work runs on the calling thread, so loadComplete and the first onPageChanged
         * come before load() returns, unlike AndroidPdfViewer, which decodes in a background task
         * and calls back later.
         */
        public void load() {
            mPages.removeAllViews();
            if (mScrollHandle != null) {
                removeView(mScrollHandle);
            }
            mScrollHandle = scrollHandle;
            if (scrollHandle != null) {
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.addRule(ALIGN_PARENT_RIGHT);
                lp.addRule(CENTER_VERTICAL);
                addView(scrollHandle, lp);
            }
            mOnPageChangeListener = onPageChangeListener;
            mCurrentPage = -1;
            mPageCount = countPages(file);
            renderPages(file, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing,
                    getResources().getDisplayMetrics()));
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(mPageCount);
            }
            if (mPageCount > 0) {
                final int page = Math.max(0, Math.min(defaultPage, mPageCount - 1));
                setCurrentPage(page);
                if (page < mPages.getChildCount()) {
                    mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mScrollView.scrollTo(0, mPages.getChildAt(page).getTop());
                        }
                    });
                }
            }
        }
    }
}
