/*
 * One question-bank item: its text, up to four answer texts, the correct answer, an explanation
 * and media links, plus the user's own attempt. All fields are public and are set directly, with
 * no accessors or checks.
 */
package com.bj1580.fuse.bean;

import java.io.Serializable;

public class QuestionBankBean implements Serializable {
    /**
     * The serial version is fixed; changing it makes earlier serialized copies fail to
     * deserialize.
     */
    private static final long serialVersionUID = 5026485567523402803L;

    public int id;   //题目id
    public int type;  // 1:判断题 2：选择题3：多选题
    public int chapterid;  //章节id
    public int webnoteid;  //从网页笔记那边过来的题id
    public String question;  //题目
    public String an1;
    public String an2;
    public String an3;
    public String an4;

    public String answerTrue;   //正确答案
    public String explain; //解释
    public String img_url;  // 图片url
    public String video_url;  //视频url
    public int diff_degree;    //难度
    public boolean isWriteTrue;  //是否正确

    public int kemu;
    /**
     * isWrited and choseAnster hold the user's attempt apart from answerTrue; nothing in this
     * class compares them or sets isWriteTrue.
     */
    public boolean isWrited;   // 标记是否做过
    public String choseAnster;  //选择答案

    /**
     * Prints every field in declaration order. String values appear in single quotes and null
     * appears as null, and choseAnster is labelled mChoseAnster.
     */
    @Override
    public String toString() {
        return "QuestionBankBean{" +
                "id=" + id +
                ", type=" + type +
                ", chapterid=" + chapterid +
                ", webnoteid=" + webnoteid +
                ", question='" + question + '\'' +
                ", an1='" + an1 + '\'' +
                ", an2='" + an2 + '\'' +
                ", an3='" + an3 + '\'' +
                ", an4='" + an4 + '\'' +
                ", answerTrue='" + answerTrue + '\'' +
                ", explain='" + explain + '\'' +
                ", img_url='" + img_url + '\'' +
                ", video_url='" + video_url + '\'' +
                ", diff_degree=" + diff_degree +
                ", isWriteTrue=" + isWriteTrue +
                ", kemu=" + kemu +
                ", isWrited=" + isWrited +
                ", mChoseAnster='" + choseAnster + '\'' +
                '}';
    }
}
