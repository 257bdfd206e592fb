/*
 * Screen that sends a friend request, with a verification message, to the user given by the routed
 * userId. initView injects the route extra and loads the signed-in user's basic info, and initData
 * prefills the message with that user's display name. The send button posts the friend id and the
 * trimmed message as JSON to the add-friend endpoint. The button stays disabled while a request is
 * in flight; success returns RESULT_OK to the caller and closes the screen, and failure re-enables
 * the button.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.FriendEntity;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.SearchEditText;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 添加好友验证
 */
@Route(path = "/activity/add_friend_msg", extras =1)
public class AddFriendMsgActivity extends BaseActivity {

    /**
     * Target user's id, filled by ARouter.inject from the "userId" extra; it stays 0 when the
     * extra is absent.
     */
    @Autowired long userId;

    @BindView(R.id.guagua_tool_bar) GuaguaToolBar guaguaToolBar;
    @BindView(R.id.textView1) TextView textView1;
    @BindView(R.id.et_add_friend_msg) SearchEditText etAddFriendMsg;
    @BindView(R.id.btSend) Button btSend;
    private List<UserBasicInfoBean> userBasicInfoBeen;
    private UserBasicInfoBean  userInfo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before any click, because the send listener reads userId at click time.
        ARouter.getInstance().inject(this);
        guaguaToolBar.finish(this);
        // May be null when no basic info is stored locally, and initData then leaves the message
        // field untouched.
        userInfo=DaoManager.getInstance().getUserBasicInfoBean();
    }

    @Override
    protected void initData() {
        etAddFriendMsg.setmClearDrawable(getResources().getDrawable(R.drawable.icon_cancle_search));
        if (userInfo!=null){
            String nickName = userInfo.getNickName();
            String name = userInfo.getName();
            // The nickname wins over the real name: with a null nickname and the name "Li", the
            // field reads "我是Li".
            etAddFriendMsg.setText("我是"+(nickName==null?name:nickName));
        }

    }

    @Override
    public void setListener() {
        btSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The offline check comes before the button is disabled, so an offline tap leaves
                // the button usable.
                if (!NetworkUtil.isNetworkAvaliable(AddFriendMsgActivity.this)) {
                    showToast(Const.NET_WORK_TIPS);
                    hideLoading();
                    return;
                }
                // Blocks repeated sends until one of the two callbacks re-enables the button.
                btSend.setEnabled(false);
                Map<String, Object> map = new HashMap<>();
                map.put("friendId", userId);
                map.put("content",etAddFriendMsg.getText().toString().trim());

                EcarCallBack<BaseBean, List<FriendEntity>> ecarCallBack = new EcarCallBack<BaseBean, List<FriendEntity>>() {
                    @Override
                    protected void onSucess(List<FriendEntity> o) {
                        ToastUtil.showLongToast(AddFriendMsgActivity.this,"验证消息已发送，等待对方确认");
                        // The toast still shows while the screen is closing; only the result, the
                        // button reset and finish are skipped.
                        if (isFinishing())
                            return;
                        setResult(RESULT_OK);
                        btSend.setEnabled(true);
                        finish();
                    }

                    @Override
                    protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                        // When the activity is already finishing, the button is left as it is.
                        if (isFinishing())
                            return;
                        btSend.setEnabled(true);
                    }
                };
                HttpUtils.getInstance().getCall("/crm/friend/addFriend", GsonUtil.Map2Json(map),ecarCallBack);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_add_friend;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
