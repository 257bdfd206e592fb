/*
 * Shows one shuttle-bus line as a header (line name, first station, school, station count, arrival
 * time) above a horizontal strip of stations. The host passes data in through setData, which keeps
 * it only when the code is 0. initData later reads those fields and shows the error state when no
 * line data was kept. A station tap clears every recent-station flag, sets it on one station and
 * records that station for getClickedStationBean. The location icon opens a detail dialog, and the
 * reload button asks for fresh data over EventBus.
 */
package com.bj1580.fuse.view.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BusStationBean;
import com.bj1580.fuse.bean.ShuttleBusLineDetailBean;
import com.bj1580.fuse.bean.ShuttleBusListBean;
import com.bj1580.fuse.view.adapter.ShuttleBusStationAdapter;
import com.bj1580.fuse.view.widget.StateLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylatia.utils.StringUtils;
import com.sylatia.utils.dialog.DialogManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShuttleBusLineDetailFragment extends BaseFragment {
  @BindView(R.id.state_layout_root)
  StateLayout stateLayout;
  @BindView(R.id.tv_shuttle_bus_name)
  TextView mTvStationName;
  @BindView(R.id.tv_shuttle_bus_start)
  TextView mTvStationStart;
  @BindView(R.id.tv_shuttle_bus_point_count)
  TextView mTvStationCount;
  @BindView(R.id.tv_shuttle_bus_arrive_time)
  TextView mTvArriveTime;
  @BindView(R.id.tv_shuttle_bus_end)
  TextView mTvStationEnd;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  private ShuttleBusStationAdapter mStationAdapter;
  private ShuttleBusLineDetailBean lineData;
  private ShuttleBusListBean shuttleBus;
  private BusStationBean clickedStationBean;

  /**
   * Null until the first station tap; after that, the station that last received the
   * recent-station flag.
   */
  public BusStationBean getClickedStationBean() {
    return clickedStationBean;
  }

  @Override
  protected void initView() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
      LinearLayoutManager.HORIZONTAL, false));
    mStationAdapter = new ShuttleBusStationAdapter(R.layout.item_shuttle_bus_station);
    mRecyclerView.setAdapter(mStationAdapter);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_shuttle_bus_line_detail;
  }

  /**
   * A non-zero code leaves both fields untouched, so earlier data stays (null before any success)
   * and msg is not used. A call that arrives after initData does not refresh the views by itself.
   */
  public void setData(ShuttleBusListBean shuttleBus, ShuttleBusLineDetailBean data, int code, String msg) {
    if (0 == code) {
        this.lineData = data;
        this.shuttleBus = shuttleBus;
    }
  }

  @Override
  public void setListener() {
    super.setListener();
    stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
      @Override
      public void onReloadBtnClick() {
        // The event object is the String "requestData", so EventBus routes it by its String type.
        EventBus.getDefault().post("requestData");
      }
    });
    mStationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter btadapter, View view, int position) {
        // Clears the flag on every station first, so at most one station is marked after the tap.
        List<BusStationBean> data = lineData.getBusStations();
        for (int i = 0; i < data.size(); i++) {
          BusStationBean dataForDelete = data.get(i);
          if (dataForDelete.isRecentStation()) {
            dataForDelete.setRecentStation(false);
          }
        }
        BusStationBean bean = (BusStationBean) btadapter.getItem(position + 2);
        bean.setRecentStation(true);
        clickedStationBean = bean;
        // A full refresh makes both the cleared item and the newly flagged item redraw.
        mStationAdapter.notifyDataSetChanged();
      }
    });

    mStationAdapter.setLocationIconListener(new ShuttleBusStationAdapter.LocationIconListener() {
      @Override
      public void onClick(View view, BusStationBean station) {
      // Opens the detail dialog with the tapped station's name, address and picture; the selection
      // state does not change.
      DialogManager
        .getInstance()
        .showShuttleBusDetailDialog(getContext(), station.getStationName(),
          station.getAddress(), station.getPicture());
      }
    });
  }

  @Override
  protected void initData() {
    // No successful result was kept, so only the error view with its reload button is shown and
    // the header stays empty.
    if (null == lineData) {
      stateLayout.showErrorView();
      return;
    }
    stateLayout.showSuccessView();
    // shuttleBus is read without a check; it is assigned in the same setData call as lineData.
    mTvStationName.setText(shuttleBus.getLineName());
    mTvStationStart.setText(shuttleBus.getFirstStationName());
    mTvStationEnd.setText(shuttleBus.getSchoolName());

    // 共8站
    SpannableString sp = StringUtils.changeKeyWordColor(ContextCompat.getColor(getContext(), R.color.black),
    new float[]{1.2f}, "共" + shuttleBus.getStationCount() + "站", "" + shuttleBus.getStationCount());
    // The full text is 共N站, and the bare count is the keyword passed to changeKeyWordColor
    // together with black.
    mTvStationCount.setText(sp);

    // With no start time, the arrival view keeps whatever text the layout gives it.
    if (shuttleBus.getStartTime() != null) {
      // 08:25到达
      SpannableString sp0 = StringUtils.changeKeyWordColor(ContextCompat.getColor(getContext(), R.color.black),new float[]{1.2f},
      shuttleBus.getStartTime() +" 到达", shuttleBus.getStartTime());
      mTvArriveTime.setText(sp0);
    }

    mStationAdapter.setNewData(lineData.getBusStations());

    // Scrolls to each flagged station in turn. If several are flagged, the last one sets the final
    // position; with none, the list stays at the start.
    for (int i = 0; i < lineData.getBusStations().size(); i++) {
      if (lineData.getBusStations().get(i).isRecentStation()) {
        mRecyclerView.scrollToPosition(i);
      }
    }
  }
}
