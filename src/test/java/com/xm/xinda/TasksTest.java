/*
 * Exercises the to-do parts of the app under Robolectric: the main screen's to-do tab with its
 * started and done lists, a process's flow record, UpcomingFragment hosted in a bare
 * AppCompatActivity, and UpItemAdapter bound directly. Most checks wait through the rows helpers,
 * which find a fragment's list or the front activity's list and poll with Host.until until its
 * adapter reports an exact row count. Rows are read with Host.row and Host.texts and opened with
 * Host.click, and each opened task is matched by the URL text its WebActivity shows.
 * listsPageAndReloadPageOneOnReturn adds 55 processes with restartWith and restores the data in
 * finally, since the other tests count the original rows.
 */
package com.xm.xinda;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xm.base.bean.UpItemModel;
import com.xm.xinda.service.activity.WebActivity;
import com.xm.xinda.splash.activity.MainActivity;
import com.xm.xinda.upcoming.UpcomingFragment;
import com.xm.xinda.upcoming.activity.TaskActivity;
import com.xm.xinda.upcoming.activity.TaskDetailActivity;
import com.xm.xinda.upcoming.adapter.UpItemAdapter;
import com.xm.xinda.upcoming.fragment.UpItemFragment;
import com.xm.xinda.upcoming.fragment.UpSystemFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/** The to-do tab, started and done tasks, the flow record, the upcoming screen's system messages. */
public class TasksTest extends ServerTest {
    /**
     * Prefix of the text WebActivity shows for a task form; the tests append a taskId and look for
     * it among the screen's texts.
     */
    private static final String FORM = "[web] http://ehall.campus.example/taskcenterapp/sys/form/mobile.do?taskId=";

    @Test
    public void toDoTabOpensTasksAndTheStartedAndDoneLists() {
        MainActivity main = startMain();
        // Tapping the tab background brings up UpItemFragment; the badge on the main screen must
        // match its 3 rows.
        main.findViewById(R.id.v_upcoming_bg).performClick();
        RecyclerView todo = rows(main.getSupportFragmentManager(), UpItemFragment.class, 3);
        assertEquals(asList("2024年度考核材料用印", "待办", "2024-11-27 10:05:00"), Host.row(todo, 0));
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_num_upcoming)).getText().toString());
        // The first to-do row opens its form in WebActivity, identified by its taskId.
        Host.click(todo, 0);
        Host.until("the task's form", () -> Host.frontIs(WebActivity.class));
        assertTrue(shown(Host.front()).contains(FORM + "K30042"));
        Host.back();

        main.findViewById(R.id.tv_mine).performClick();
        // tv_mine opens TaskActivity with the processes the user started, newest first.
        RecyclerView mine = rows(TaskActivity.class, 2);
        assertTrue(shown(Host.front()).contains("我发起的"));
        assertEquals(asList("行政楼305网络故障-派单", "办理中", "2024-11-26 08:30:00"), Host.row(mine, 0));
        assertEquals(asList("王建国的请假申请-人事处备案", "已办结", "2024-11-20 09:12:00"), Host.row(mine, 1));
        Host.click(mine, 1);
        // newest step first, numbered; the completed process closes with 已办结 (check mark, no number)
        RecyclerView steps = rows(TaskDetailActivity.class, 4);
        // Each step gives date, time, number, node and assignee; the closing row repeats the last
        // end time with 已办结 in place of a number, so 4 rows give 19 texts.
        assertEquals(asList("2024-11-21", "10:02:09", "1", "人事处备案", "人事处 周敏", "2024-11-20", "15:40:21", "2", "部门审批", "李文静",
                "2024-11-20", "09:12:00", "3", "提交申请", "王建国", "2024-11-21", "10:02:09", "已办结", "王建国"), Host.texts(steps));
        // Two backs: off the flow record, then off the started list, back to main.
        Host.back();
        Host.back();

        main.findViewById(R.id.tv_done).performClick();
        RecyclerView done = rows(TaskActivity.class, 3);
        assertTrue(shown(Host.front()).contains("已办任务"));
        // Done rows show 进行中 for processes still running and put 发起时间： before the start time.
        assertEquals(asList("行政楼305网络故障-提交报修", "进行中", "发起时间：2024-11-26 08:30:00"), Host.row(done, 0));
        assertEquals(asList("关于开展实验室安全大检查的通知-部门负责人审核", "进行中", "发起时间：2024-11-18 14:00:00"), Host.row(done, 2));
        Host.click(done, 0);
        Host.until("the done task's form", () -> Host.frontIs(WebActivity.class));
        assertTrue(shown(Host.front()).contains(FORM + "K30021"));
        Host.back();
        Host.click(done, 2); // an OA task opens at the URL built from its ids
        Host.until("the OA task", () -> Host.frontIs(WebActivity.class));
        assertTrue(shown(Host.front()).contains("[web] https://ehall.campus.example/newoa/sys/newoaydapp/Capacity/mobile.do"
                + "#/donetask/detail?appId=A_FW&taskId=K30032&mobileurl=1"));
    }

    @Test
    public void upcomingFragmentShowsCampusTasksAndSystemMessages() {
        // The default zone is fixed so the message dates come out as these days, and put back in
        // finally for later tests.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            loggedIn("T1001", "MT9F2C41A7T1001", 1);
            // A bare AppCompatActivity hosts the fragment, so MainActivity plays no part in this
            // test.
            AppCompatActivity host = Host.start(new Intent(Host.app(), AppCompatActivity.class));
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, UpcomingFragment.newInstance()).commitNow();
            // The tabs sit in the child fragment manager of UpcomingFragment, the only fragment
            // added to the host.
            FragmentManager tabs = host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
            assertEquals(asList("2024年度考核材料用印", "待办", "2024-11-27 10:05:00"), Host.row(rows(tabs, UpItemFragment.class, 3), 0));

            host.findViewById(R.id.tv_system).performClick();
            // fragment() returns only a fragment that has a view, so this waits until the system
            // tab exists.
            Host.until("the system tab", () -> fragment(tabs, UpSystemFragment.class) != null);
            RecyclerView messages = fragment(tabs, UpSystemFragment.class).getView().findViewById(R.id.rv_system);
            // count stays -1 until the list gets an adapter, then must reach exactly 2.
            Host.until("messages", () -> count(messages) == 2);
            assertEquals(asList("待办提醒", "2024-11-26", "您有一条发文审批待处理。"), Host.row(messages, 0));
            assertEquals(asList("系统维护通知", "2024-11-25", "网上办事大厅将于本周六 22:00-24:00 停机维护。"), Host.row(messages, 1));
            Host.click(messages, 0);
            Host.until("the message's page", () -> Host.frontIs(WebActivity.class));
            assertTrue(shown(Host.front()).contains(FORM + "K30033"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void upcomingFragmentRecreatedKeepsOneOfEachTab() {
        loggedIn("T1001", "MT9F2C41A7T1001", 1);
        // Built with a controller rather than Host.start so recreate() can be called; the
        // controller is taken down at the end.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, UpcomingFragment.newInstance()).commitNow();
        host.get().findViewById(R.id.tv_system).performClick();
        // One looper step lets the switch to the system tab finish before recreating.
        Host.step();
        host.recreate();
        FragmentManager tabs = host.get().getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        // After recreate there must be one fragment per tab, not duplicates, and the to-do tab is
        // the one shown.
        assertEquals(2, tabs.getFragments().size());
        assertTrue(fragment(tabs, UpItemFragment.class).isVisible());
        assertFalse(fragment(tabs, UpSystemFragment.class).isVisible());
        host.pause().stop().destroy();
    }

    @Test
    public void upItemAdapterKinds() {
        // to-do: red 待办, subject, created time
        assertEquals(asList("S", "待办", "c"), bind(3, "{subject:'S',created_on:'c',SUBJECT:'X'}"));
        assertEquals(Color.RED, ((TextView) holder(3, "{}").getView(R.id.tv_data)).getCurrentTextColor());
        // Host.texts leaves out empty views, so with no fields only 待办 remains.
        assertEquals(asList("待办"), bind(3, "{}"));
        // started: only RUNNING is 办理中; the name is subject-node_name, else SUBJECT-NODE_NAME, else PROCESS_NAME
        assertEquals(asList("s-n", "办理中", "d"), bind(1, "{PROCESS_INSTANCE_STATUS:'RUNNING',subject:'s',node_name:'n',"
                + "SUBJECT:'S',NODE_NAME:'N',PROCESS_NAME:'P',PROCESS_INSTANCE_START_DATE:'d'}"));
        // No PROCESS_INSTANCE_STATUS still gives 已办结, since only RUNNING gives 办理中; with no start
        // date no time is shown.
        assertEquals(asList("S-N", "已办结"), bind(1, "{SUBJECT:'S',NODE_NAME:'N',PROCESS_NAME:'P'}"));
        assertEquals(asList("P", "已办结"), bind(1, "{PROCESS_INSTANCE_STATUS:'COMPLETE',PROCESS_NAME:'P'}"));
        // done: only COMPLETE is 已办结, the created time follows 发起时间：
        assertEquals(asList("P", "已办结", "发起时间：c"), bind(2, "{PROCESS_INSTANCE_STATUS:'COMPLETE',PROCESS_NAME:'P',CREATED_ON:'c'}"));
        // RUNNING in a done row reads 进行中; the 发起时间： label stays even with no CREATED_ON.
        assertEquals(asList("S-N", "进行中", "发起时间："), bind(2, "{PROCESS_INSTANCE_STATUS:'RUNNING',SUBJECT:'S',NODE_NAME:'N'}"));
    }

    @Test
    public void flowRecordOfARunningProcessHasNoClosingRow() {
        loggedIn("T1001", "MT9F2C41A7T1001", 1);
        // The process is passed as a DataBean extra parsed from JSON, so the flow record opens
        // without going through a list.
        Intent intent = new Intent(Host.app(), TaskDetailActivity.class).putExtra("bean", new Gson().fromJson(
                "{PROCESS_INSTANCE_ID:'P3002',APP_ID:'A_BX',PROCESS_INSTANCE_STATUS:'RUNNING',PROCESS_INSTANCE_INITIATOR:'王建国'}",
                UpItemModel.DataBean.class));
        Host.start(intent);
        // the running step (no end time) comes first; the last row carries the check mark instead of its number
        assertEquals(asList("1", "派单", "李文静", "2024-11-26", "08:30:00", "提交报修", "王建国"), Host.texts(rows(TaskDetailActivity.class, 2)));
    }

    @Test
    public void listsPageAndReloadPageOneOnReturn() throws Exception {
        restartWith(data -> {
            JsonArray processes = data.getAsJsonArray("processes");
            // 55 processes, each started by T1001 with one finished step and one open step
            // assigned to T1001; start minutes run 08:00 to 08:54.
            for (int i = 0; i < 55; i++) {
                processes.add(JsonParser.parseString(String.format("{id:'PX%d',appId:'A_PX',name:'批量',subject:'批量%d',bizDomain:'TC',"
                        + "initiator:'T1001',start:'2024-10-01 08:%02d:00',steps:[{taskId:'KX%da',nodeName:'提交',assignee:'T1001',"
                        + "endOn:'2024-10-01 08:%02d:00'},{taskId:'KX%db',nodeName:'审批',assignee:'T1001',endOn:''}]}", i, i, i, i, i, i)));
            }
        });
        try {
            MainActivity main = startMain();
            TextView badge = main.findViewById(R.id.tv_num_upcoming);
            // 3 existing to-dos plus the 55 open steps make 58; once the tab loads its first page
            // the badge shows 50.
            Host.until("the main screen's count", () -> "58".contentEquals(badge.getText()));
            main.findViewById(R.id.v_upcoming_bg).performClick();
            // The first page holds 50 rows, with 8 left for page 2.
            RecyclerView todo = rows(main.getSupportFragmentManager(), UpItemFragment.class, 50);
            Host.until("the tab's TaskEvent", () -> "50".contentEquals(badge.getText()));
            pageThenReturn(todo, 58);

            main.findViewById(R.id.tv_done).performClick();
            pageThenReturn(rows(TaskActivity.class, 50), 58);
        } finally {
            restartWith(data -> { });
        }
    }

    /** A full page of 50 leaves load-more on; the next page is appended and, being short, turns it off; back from a row reloads page 1, and load-more is on again. */
    private static void pageThenReturn(RecyclerView list, int all) {
        // The list's parent has to be the SmartRefreshLayout.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // autoLoadMore returns true only when it could start loading more, so this also asks for
        // page 2.
        assertTrue(refresh.autoLoadMore());
        Host.until("page 2", () -> count(list) == all);
        // Page 2 held fewer than 50 rows, so load-more was switched off and cannot start.
        assertFalse(refresh.autoLoadMore());
        Host.click(list, 0);
        Host.until("a task", () -> Host.frontIs(WebActivity.class));
        Host.back();
        // Coming back from a row reloads only page 1.
        Host.until("page 1 again", () -> count(list) == 50);
        // The reload switched load-more on again, and this call fetches page 2 once more.
        assertTrue(refresh.autoLoadMore());
        Host.until("page 2 again", () -> count(list) == all);
    }

    private static MainActivity startMain() {
        loggedIn("T1001", "MT9F2C41A7T1001", 1);
        return Host.start(new Intent(Host.app(), MainActivity.class));
    }

    private static <F extends Fragment> F fragment(FragmentManager fm, Class<F> cls) {
        for (Fragment f : fm.getFragments()) {
            // Fragments whose view is not created yet are skipped, so callers keep waiting.
            if (cls.isInstance(f) && f.getView() != null) return cls.cast(f);
        }
        return null;
    }

    /** The fragment's list, once it holds n rows. */
    private static RecyclerView rows(FragmentManager fm, Class<? extends Fragment> cls, int n) {
        Host.until(cls.getSimpleName(), () -> fragment(fm, cls) != null);
        RecyclerView list = fragment(fm, cls).getView().findViewById(R.id.rv_view);
        Host.until(n + " rows", () -> count(list) == n);
        return list;
    }

    /** The front screen's list, once that screen is cls and the list holds n rows. */
    private static RecyclerView rows(Class<? extends Activity> cls, int n) {
        Host.until(cls.getSimpleName(), () -> Host.frontIs(cls));
        Activity a = Host.front();
        // TaskDetailActivity keeps its steps in rv_task_detail; the list screens use rv_view.
        RecyclerView list = a.findViewById(a instanceof TaskDetailActivity ? R.id.rv_task_detail : R.id.rv_view);
        Host.until(n + " rows", () -> count(list) == n);
        // One more looper step after the count is reached, before rows are read or clicked.
        Host.step();
        return list;
    }

    private static int count(RecyclerView list) {
        // -1 while there is no adapter, so a wait for 0 rows cannot pass before the list is ready.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static List<String> shown(Activity a) {
        return Host.texts(a.getWindow().getDecorView());
    }

    private static BaseViewHolder holder(int type, String json) {
        // One item, parsed from the given JSON, and the adapter type chosen by the test.
        UpItemAdapter adapter = new UpItemAdapter(Collections.singletonList(new Gson().fromJson(json, UpItemModel.DataBean.class)), type);
        // A FrameLayout serves as parent; the holder is bound at position 0, the only item.
        BaseViewHolder holder = adapter.createViewHolder(new FrameLayout(Host.app()), 0);
        adapter.bindViewHolder(holder, 0);
        return holder;
    }

    private static List<String> bind(int type, String json) {
        return Host.texts(holder(type, json).itemView);
    }
}
