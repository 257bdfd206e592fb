/*
 * Feeds a grid of numbered buttons, one per question, each coloured by answer state: right, wrong
 * or not answered. It reuses convertView and keeps a holder in the view's tag to avoid repeated
 * lookups.
 */
package com.bj1580.fuse.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.QuestionBankBean;

import java.util.List;

public class SelectedQuestionAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context context;
    private List<QuestionBankBean> datas;

    public SelectedQuestionAdapter(Context context,List<QuestionBankBean> datas){
        this.mInflater=LayoutInflater.from(context);
        this.context=context;
        this.datas=datas;
    }
    @Override
    public int getCount() {
        // The list is used directly, so it must not be null.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // On first use the layout is inflated and the holder cached in its tag; later calls take
        // the holder back from the tag.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.dialog_chosenumber_gridview_item, null);
            holder.tvNumber= (Button) convertView.findViewById(R.id.tvNumber);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        QuestionBankBean questionBankBean = datas.get(position);
        // position + 1 is added first and then joined to "", so position 0 shows "1".
        holder.tvNumber.setText(position + 1+"");
        // Every branch sets both background and text colour, so a reused button never keeps an old
        // state; isWriteTrue matters only when isWrited is true.
        if(questionBankBean.isWrited){
            if(questionBankBean.isWriteTrue){
                holder.tvNumber.setBackgroundResource(R.drawable.shape_right_answer);
                holder.tvNumber.setTextColor(context.getResources().getColor(R.color.exam_right));
            }else {
                holder.tvNumber.setBackgroundResource(R.drawable.shape_error_answer);
                holder.tvNumber.setTextColor(context.getResources().getColor(R.color.exam_error));
            }
        }else {
            holder.tvNumber.setBackgroundResource(R.drawable.shape_no_writing_answer);
            holder.tvNumber.setTextColor(context.getResources().getColor(R.color.exam_no_answer));
        }
        return convertView;
    }

    private class ViewHolder {
        private Button tvNumber;
    }
}
