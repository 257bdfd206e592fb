/*
 * Loads a school's detail and combines it with three other beans (training content, coach content
 * and evaluations) into one ordered list of typed MultipleItem rows. getSchoolDetail stores the
 * preferred class type and hands the fetched detail to callBack. initSchoolDetail is then called
 * once per bean and counts its calls. From the fourth call on, it builds features, class types,
 * training, coaches and evaluations in that order, and passes them to the listener. The first
 * constructor argument of MultipleItem marks the row kind: 0 feature, 1 class type, 2 training, 3
 * coach, 4 evaluation, 5 section header.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.MultipleItem;
import com.bj1580.fuse.bean.commnity.Section;
import com.bj1580.fuse.bean.register.Evaluation;
import com.bj1580.fuse.bean.register.SchoolClassType;
import com.bj1580.fuse.bean.register.SchoolCoach;
import com.bj1580.fuse.bean.register.SchoolCoachContentBean;
import com.bj1580.fuse.bean.register.SchoolDetailBean;
import com.bj1580.fuse.bean.register.SchoolEvaluation;
import com.bj1580.fuse.bean.register.TrainingContentBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class SchoolDetailModel extends BaseModel {

    /**
     * The four beans below are filled by initSchoolDetail and read when the list is built. Each
     * one stays null until a bean of its type arrives.
     */
    private SchoolDetailBean mSchoolDetailBean;
    private TrainingContentBean mSchoolTrainingeBeen;
    private SchoolCoachContentBean mSchoolCoacheContent;
    private Evaluation mEvaluation;

    private GetSchoolDetailListener listener;
    /**
     * Set by getSchoolDetail and read by initClassTypes, so getSchoolDetail must run before the
     * list is built.
     */
    private Long selectClassTypeId;

    public void getSchoolDetail(Long schoolId, Long selectClassTypeId) {
        this.selectClassTypeId = selectClassTypeId;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("schoolId", schoolId);

        EcarCallBack<BaseBean, SchoolDetailBean> callback = new EcarCallBack<BaseBean, SchoolDetailBean>() {
            @Override
            protected void onSucess(SchoolDetailBean schoolDetailBean) {
                callBack.successed(schoolDetailBean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                callBack.failed(call, t, errorCode, msg);
            }
        };
        HttpUtils.getInstance().getCall("/res/school/getSchoolDetail", GsonUtil.Map2Json(params), callback);
    }

    private int apiCount;
    /**
     * 初始化数据
     */
    public <T> void initSchoolDetail(T t) {
        // Any type is accepted. A bean of a known type is stored, and every call, whatever its
        // type, increases apiCount.
        if (t instanceof SchoolDetailBean) {
            this.mSchoolDetailBean = (SchoolDetailBean) t;
        }

        if (t instanceof Evaluation) {
            mEvaluation = (Evaluation) t;
        }

        if (t instanceof SchoolCoachContentBean) {
            mSchoolCoacheContent = (SchoolCoachContentBean) t;
        }

        if (t instanceof TrainingContentBean) {
            mSchoolTrainingeBeen = (TrainingContentBean) t;
        }

        apiCount++;

        // The list is built only after four calls. apiCount is only ever incremented, so every
        // call from the fourth on rebuilds the list from the beans stored at that point.
        if (apiCount < 4) return;

        List<MultipleItem> itemsList = new ArrayList<>();
        // Features and class types both come from the detail bean, so neither appears without it.
        if (mSchoolDetailBean != null) {
            initFeature(itemsList);
            initClassTypes(itemsList);
        }

        if (mSchoolTrainingeBeen != null) {
            initSchoolTraning(itemsList);
        }
        if (mSchoolCoacheContent != null) {
            initSchoolCoach(itemsList);
        }
        if (mEvaluation != null) {
            initSchoolEvaluation(itemsList);
        }
        // Without a detail bean the listener is not called, even when the other sections were
        // built.
        if (listener!= null && mSchoolDetailBean != null)
            listener.successed(itemsList, mSchoolDetailBean);
    }

    private int[] gvIcon = {R.mipmap.ic_school_bus, R.mipmap.ic_school_baopei,
            R.mipmap.ic_school_zero, R.mipmap.ic_school_learnfirst,
            R.mipmap.ic_school_exam, R.mipmap.ic_school_tuijian, R.mipmap.ic_school_youhui};

    /**
     * 初始化驾校特色
     * @param itemsList
     */
    private void initFeature(List<MultipleItem> itemsList) {
        List features = mSchoolDetailBean.getTagResponses();
        // With no tags, no feature rows are added. Unlike the other sections, features have no
        // header row.
        if (features == null) {
            return;
        }
        for (int i = 0; i < features.size(); i ++) {
            MultipleItem featuresItem = new MultipleItem<>(0, 5);
            featuresItem.setT(features.get(i));
            itemsList.add(featuresItem);
        }
    }

    private void initClassTypes(List<MultipleItem> itemsList) {
        // The class-type header is an empty Section with no title, and it is added even when there
        // are no class types.
        MultipleItem<Section> mapSection = new MultipleItem<>(5,20);
        mapSection.setT(new Section());
        itemsList.add(mapSection);

        SchoolClassType checkedTemp = null;

        List<SchoolClassType> classTypes = mSchoolDetailBean.getClassTypes();
        for (int i = 0; i < classTypes.size(); i ++) {
            MultipleItem<SchoolClassType> typeItem = new MultipleItem<>(
                    1, 20);

            SchoolClassType schoolClassType = classTypes.get(i);
            // The first class type is checked by default. The reference is kept so that a later
            // match can uncheck it.
            if (i == 0) {
                schoolClassType.setChecked(true);
                checkedTemp = schoolClassType;
            }

            if (selectClassTypeId != Const.NON_LONG){
                if (selectClassTypeId.longValue() == schoolClassType.getId().longValue()) {
                    checkedTemp.setChecked(false);
                    schoolClassType.setChecked(true);
                }
            }

            typeItem.setT(schoolClassType);
            itemsList.add(typeItem);
        }
    }

    private void initSchoolTraning(List<MultipleItem> itemsList) {
        List trainingItemBeen = mSchoolTrainingeBeen.getContent();
        // An empty training list adds neither the header nor any rows.
        if (trainingItemBeen.size() <= 0) {
            return;
        }
        MultipleItem<Section> traningSection = new MultipleItem<>(5, 20);
        Section trainingSection = new Section();
        // Title strings are read from the application context, so FuseApplication.mContext must
        // already be set.
        trainingSection.setScetionTitle(FuseApplication.mContext.getString(R.string.school_training));
        trainingSection.setScetionRightTitle(FuseApplication.mContext.getString(R.string.see_all));
        trainingSection.setScetionType(Section.SCHOOL_TRAINING);
        traningSection.setT(trainingSection);
        itemsList.add(traningSection);

        for (int i = 0; i< trainingItemBeen.size(); i++) {
            MultipleItem trainingItem = new MultipleItem<>(
                    2, 20);
            trainingItem.setT(trainingItemBeen.get(i));
            itemsList.add(trainingItem);
        }
    }

    private void initSchoolCoach(List<MultipleItem> itemsList) {
        List<SchoolCoach> mSchoolCoachBeen = mSchoolCoacheContent.getContent();
        // An empty coach list adds neither the header nor any rows.
        if (mSchoolCoachBeen.size() <= 0) {
            return;
        }
        MultipleItem<Section> coachSection = new MultipleItem<>(5, 20);
        Section coachTitleSection = new Section();
        coachTitleSection.setScetionTitle(FuseApplication.mContext.getString(R.string.school_coach));
        coachTitleSection.setScetionRightTitle(FuseApplication.mContext.getString(R.string.see_all));
        coachTitleSection.setScetionType(Section.SCHOOL_COACH);
        coachSection.setT(coachTitleSection);
        itemsList.add(coachSection);

        for (SchoolCoach schoolCoachItem : mSchoolCoachBeen) {
            MultipleItem<SchoolCoach> coachItem = new MultipleItem<>(
                    3, 4);
            coachItem.setT(schoolCoachItem);
            itemsList.add(coachItem);
        }
    }

    private void initSchoolEvaluation(List<MultipleItem> itemsList) {
        // The evaluation header is always added. It shows the school score and the evaluation
        // count even when there is no page of evaluations.
        MultipleItem<Section> evaluationSection = new MultipleItem<>(5, 20);
        Section scetion = new Section();
        scetion.setScetionTitle(FuseApplication.mContext.getString(R.string.student_evaluation));
        scetion.setScetionSecondTitle(String.format(
                FuseApplication.mContext.getString(R.string.evalu_total_store),
                String.valueOf(mEvaluation.getSchoolScore())));
        scetion.setScetionRightTitle(String.format(
                FuseApplication.mContext.getString(R.string.evalu_count),
                mEvaluation.getEvaluCount()));
        scetion.setScetionType(Section.SCHOOL_APPRAISAL);
        evaluationSection.setT(scetion);
        itemsList.add(evaluationSection);

        // Evaluation rows come only from the page's content. Without a page, only the header
        // appears.
        if (mEvaluation.getPage() != null) {
            List<SchoolEvaluation> mSchoolEvaluation = mEvaluation.getPage().getContent();

            for (SchoolEvaluation item : mSchoolEvaluation) {
                MultipleItem<SchoolEvaluation> item1 = new MultipleItem<>(
                        4, 20);
                item1.setT(item);
                itemsList.add(item1);
            }
        }
    }

    /**
     * Register this before the fourth initSchoolDetail call, otherwise the built list is dropped.
     */
    public void setGetSchoolDetailListener(GetSchoolDetailListener listener) {
        this.listener = listener;
    }

    public interface GetSchoolDetailListener {
        void successed(List<MultipleItem> list, SchoolDetailBean schoolDetailBean);

        void failed(Throwable throwable);
    }
}
