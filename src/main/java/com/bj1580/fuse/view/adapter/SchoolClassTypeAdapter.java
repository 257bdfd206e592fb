/*
 * Shows the class types a school offers and keeps one of them selected. The checked flag on each
 * bean decides what is drawn: convert draws from it and remembers the checked bean and its row.
 * selectItemChange moves the flag, redraws the old and new rows directly without rebinding, and
 * posts the chosen bean as a sticky EventBus event, so subscribers, even ones registered later,
 * get the latest choice.
 */
package com.bj1580.fuse.view.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.register.SchoolClassType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SchoolClassTypeAdapter extends BaseQuickAdapter<SchoolClassType,BaseViewHolder>{

    /**
     * The row currently drawn as selected, kept so its marks can be cleared when another row is
     * chosen.
     */
    private View selectedViewTemp;
    /**
     * The bean currently checked, compared by reference.
     */
    private SchoolClassType currentClassType;

    public SchoolClassTypeAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<SchoolClassType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolClassType item) {
        helper.setText(R.id.tv_school_class_name, item.getName())
                .setText(R.id.tv_school_class_type, "【"+item.getDrivingPermitted()+"】")
                .setText(R.id.tv_school_class_price,"\u00A5"+item.getStringPrice())
                .setText(R.id.tv_school_class_des, item.getIntroduction())
                .setVisible(R.id.tv_school_class_des,!TextUtils.isEmpty(item.getIntroduction())&&item.isChecked())
                .setTag(R.id.rl_school_class,item)
                .addOnClickListener(R.id.rl_school_class);

        helper.getView(R.id.iv_select).setSelected(item.isChecked());
        // Every time a checked bean is bound, its row becomes the remembered one and the bean is
        // posted again, since holders may have been recycled.
        if(item.isChecked()){
            currentClassType = item;
            selectedViewTemp = helper.itemView;
            EventBus.getDefault().postSticky(currentClassType);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItemChange(helper.itemView,item);
            }
        });
    }

    /**
     * 改变条目选中状态
     * @param currentView 当前view
     * @param classType   新的item
     */
    public void selectItemChange(View currentView, SchoolClassType classType){
        // Choosing the same instance again changes nothing and posts no event.
        if(currentClassType==classType)
            return;

        if(currentClassType!=null&&currentClassType!=classType){
            // Unchecking the old bean keeps only one bean checked when the list next rebinds.
            currentClassType.setChecked(false);
        }
        currentClassType = classType;
        currentClassType.setChecked(true);

        // If this view is already the marked one, it is not cleared before being marked again.
        if(selectedViewTemp!=null&&currentView!=selectedViewTemp){
            // The previous row's indicator and description are cleared in place, without a rebind.
            selectedViewTemp.findViewById(R.id.iv_select).setSelected(false);
            selectedViewTemp.findViewById(R.id.tv_school_class_des)
                    .setVisibility(View.GONE);
        }
        currentView.findViewById(R.id.iv_select).setSelected(true);
        currentView.findViewById(R.id.tv_school_class_des)
                .setVisibility(TextUtils.isEmpty(classType.getIntroduction())?View.GONE:View.VISIBLE);
        selectedViewTemp = currentView;
        // A sticky post replaces the earlier sticky event of the same class, so only the latest
        // choice is kept.
        EventBus.getDefault().postSticky(currentClassType);

    }

}
