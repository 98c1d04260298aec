/*
 * Renders TaskDetailModel items as numbered rows, filling time, date, title and name, with a
 * 1-based number taken from the row position and a check mark in place of the number on the final
 * row.
 */
package com.xm.xinda.upcoming.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xm.xinda.R;
import com.xm.xinda.model.TaskDetailModel;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskDetailModel, BaseViewHolder> {
    public TaskAdapter(@Nullable List<TaskDetailModel> data) {
        super(R.layout.item_task_view_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailModel item) {

        helper.setText(R.id.tv_time, item.time)
                .setText(R.id.tv_date, item.data)
                .setText(R.id.tv_title, item.title)
                .setText(R.id.tv_num, ""+(helper.getLayoutPosition()+1))
                .setText(R.id.tv_name, item.name);

        // Row views are recycled, so both branches set all three views; with three items, position
        // 2 shows the check while positions 0 and 1 show 1 and 2.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setVisible(R.id.iv_check, true).setGone(R.id.tv_num, false).setGone(R.id.v_line2, false);
        } else {
            helper.setGone(R.id.iv_check, false).setVisible(R.id.tv_num, true).setVisible(R.id.v_line2, true);
        }
    }
}
