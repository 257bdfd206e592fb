/*
 * Builds the light-operation exam data from bundled assets. For each folder light1 to light13,
 * initDetailsData parses desc.txt into question beans and lyric.txt into time strings, and appends
 * one group to each of two lists, so index k in both lists belongs to the same folder. Call it
 * before reading the getters. Each call appends another 13 groups rather than replacing the old
 * ones. Image names in the question lines are resolved to asset URLs by setStringToLop.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.LightOperationBean;
import com.bj1580.fuse.global.FuseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class LightOperaModel extends BaseModel {

    /**
     * The outer index is the folder number minus one. For example, light1 is at index 0.
     */
    private List<List<LightOperationBean>> lightDetailDatas = new ArrayList<>();
    private List<List<String>> lightTimeDatas;

    public LightOperaModel() {
        lightTimeDatas = new ArrayList<>();
    }

    public List<List<String>> getLightTimeDatas() {
        return lightTimeDatas;
    }

    public List<List<LightOperationBean>> getLightDetailDatas() {
        return lightDetailDatas;
    }

    /**
     * 从 assets 读取灯光操作题目及时间数据
     */
    public void initDetailsData() {
        List<String> imgUrls = new ArrayList<>();
        try {
            // The light/img listing is turned into asset URLs. setStringToLop picks from this list
            // by position, so "3.jpg" becomes whatever entry sits at index 2 of the listing.
            String[] imgPath = FuseApplication.mContext.getAssets().list("light/img");
            for (int i = 0; i < imgPath.length; i++) {
                imgUrls.add("file:///android_asset/light/img/" + imgPath[i]);
            }

            LightOperationBean lop;
            // Folders 1 to 13 are read. A missing asset throws IOException, which ends the whole
            // loop.
            for (int i = 1; i < 14; i++) {
                List<LightOperationBean> list1 = new ArrayList<>();
                List<String> list2 = new ArrayList<>();

                InputStream inputStream = FuseApplication.mContext.getAssets().open("light/light"+ i +"/desc.txt");
                InputStream lyricStream = FuseApplication.mContext.getAssets().open("light/light"+ i +"/lyric.txt");
                BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream));
                BufferedReader lyric = new BufferedReader(new InputStreamReader(lyricStream));

                String line;

                int x = 0;
                while ((line = bf.readLine()) != null) {
                    // Each line has the form "title|answer|details" with an optional fourth field.
                    // The pipe is escaped because split takes a regex. Every line needs at least
                    // three fields. Titles are numbered from 1 within each folder, as in
                    // "1、title".
                    String[] args = line.split("\\|");
                    lop = new LightOperationBean();
                    ++x;
                    lop.setLightTitle(x + "、" + args[0]);
                    lop.setLightAnswer(args[1]);
                    lop.setLightDetails(args[2]);

                    // The fourth field holds either one image name or two names separated by a
                    // comma. Only the first two names are used, and they fill img1 and img2.
                    if (args.length == 4) {
                        if (args[3].contains(",")) {
                            String tmpImg1 = args[3].split(",")[0];
                            String tmpImg2 = args[3].split(",")[1];
                            setStringToLop(lop, tmpImg1, imgUrls, 1);
                            setStringToLop(lop, tmpImg2, imgUrls, 2);
                        } else {
                            setStringToLop(lop, args[3], imgUrls, 1);
                        }
                    }
                    list1.add(lop);
                }
                lightDetailDatas.add(list1);
                bf.close();
                inputStream.close();

                // Only the text before the first "-" of each lyric line is kept. For example,
                // "00:12-xxx" gives "00:12".
                while ((line = lyric.readLine()) != null) {
                    String[] tmpTimeArray = line.split("-");
                    list2.add(tmpTimeArray[0]);
                }
                lightTimeDatas.add(list2);
                lyric.close();
                lyricStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * num 1 sets img1 and num 2 sets img2. Only "1.jpg" to "7.jpg" are matched, each to index
     * (digit minus one). Any other name leaves the bean unchanged. For example, "5.jpg" with num 2
     * calls setImg2(images.get(4)).
     */
    private void setStringToLop(LightOperationBean lop, String url, List<String> images, int num) {
        switch (url) {
            case "1.jpg":
                if (num == 1) {
                    lop.setImg1(images.get(0));
                } else if (num == 2) {
                    lop.setImg2(images.get(0));
                }
                break;
            case "2.jpg":
                if (num == 1) {
                    lop.setImg1(images.get(1));
                } else if (num == 2) {
                    lop.setImg2(images.get(1));
                }
                break;
            case "3.jpg":
                if (num == 1) {
                    lop.setImg1(images.get(2));
                } else if (num == 2) {
                    lop.setImg2(images.get(2));
                }
                break;
            case "4.jpg":
                if (num == 1) {
                    lop.setImg1(images.get(3));
                } else if (num == 2) {
                    lop.setImg2(images.get(3));
                }
                break;
            case "5.jpg":
                if (num == 1) {
                    lop.setImg1(images.get(4));
                } else if (num == 2) {
                    lop.setImg2(images.get(4));
                }
                break;
            case "6.jpg":
                if (num == 1) {
                    lop.setImg1(images.get(5));
                } else if (num == 2) {
                    lop.setImg2(images.get(5));
                }
                break;
            case "7.jpg":
                if (num == 1) {
                    lop.setImg1(images.get(6));
                } else if (num == 2) {
                    lop.setImg2(images.get(6));
                }
                break;
        }
    }


}
