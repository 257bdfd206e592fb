/*
 * One video lesson within a chapter: its order, title, media and practice links, play flag and
 * learning status. Whether the lesson is done is worked out from learnStatus.
 */
package com.bj1580.fuse.bean;

public class VideoSectionBean {

    /**
     * id : 1
     * title : 视频标题
     * pictureUrl : null
     * videoUrl : 视频地址
     * practiceUrl : 练习链接
     * currentPlay : false
     * study : false
     * learnStatus : 学习状态 已学习:LEARNED 未学习:UNLEARN
     * sectionCount: 课件数量（int 类型）
     */
    private Long id;
    private Integer sequence;
    private String title;
    private String pictureUrl;
    private String videoUrl;
    private String practiceUrl;
    private boolean currentPlay; // 当前是否正在播放
    private LearnStatus learnStatus;//视频状态
    private boolean isStudy;// 是否学习完成
    private int sectionCount;//课件数量

    public Integer getSequence() {
        return sequence;
    }

    public LearnStatus getLearnStatus() {
        return learnStatus;
    }

    public void setLearnStatus(LearnStatus learnStatus) {
        this.learnStatus = learnStatus;
    }

    public int getSectionCount() {
        return sectionCount;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns true only when learnStatus is LEARNED; UNLEARN or null gives false.
     */
    public boolean isStudy() {
        return learnStatus == LearnStatus.LEARNED;
    }

    /**
     * This only stores the isStudy field, which isStudy() does not read; to change that result,
     * set learnStatus.
     */
    public void setStudy(boolean study) {
        this.isStudy = study;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isCurrentPlay() {
        return currentPlay;
    }

    public void setCurrentPlay(boolean currentPlay) {
        this.currentPlay = currentPlay;
    }

    /**
     * The constants are named UNLEARN and LEARNED, as in the sample above. name holds a display
     * label in a public, non-final field.
     */
    public enum LearnStatus {
        UNLEARN("未学习"), LEARNED("已学习");

        public String name;

        LearnStatus(String name) {
            this.name = name;
        }
    }
}
