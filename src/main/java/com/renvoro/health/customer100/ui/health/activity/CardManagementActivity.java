/*
 * Shows a screen where the user turns each of seven health card types on or off. initPresenter
 * sets up the title bar's back action and attaches a shared checked-change handler to every
 * switch. It then passes this view to the presenter and asks for the current selection.
 * showCardInfo applies that selection to the switches and records the selected types in
 * mSelectCardTypeSet. Each later toggle updates the set and calls saveSelectCard for that one
 * type. It also sets the activity result to RESULT_OK for whoever started the screen.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.health.contract.CardManagementContract;
import com.renvoro.health.customer100.ui.health.presenter.CardManagementPresenter;
import com.renvoro.health.customer100.ui.health.presenter.CardManagementVO;
import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.suke.widget.SwitchButton;

import java.util.HashSet;
import java.util.List;

/**
 * 卡片管理
 */

public class CardManagementActivity extends BaseActivity<CardManagementPresenter> implements CardManagementContract.View {

    public static final int REQUEST_CHANGE = 1021;
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.sb_step_count)
    SwitchButton mSbStepCount;
    @Bind(R.id.sb_heart_rate)
    SwitchButton mSbHeartRate;
    @Bind(R.id.sb_body_weight)
    SwitchButton mSbBodyWeight;
    @Bind(R.id.sb_blood_lipids)
    SwitchButton mSbBloodLipids;
    @Bind(R.id.sb_sleep)
    SwitchButton mSbSleep;
    @Bind(R.id.sb_blood_pressure)
    SwitchButton mSbBloodPressure;
    @Bind(R.id.sb_blood_sugar)
    SwitchButton mSbBloodSugar;

    /**
     * Holds the card types currently switched on. showCardInfo fills it, and the switch handler
     * keeps it in step. Because it is a HashSet, adding the same type twice leaves a single entry.
     */
    private HashSet<HealthCardType> mSelectCardTypeSet = new HashSet<>();

    @Override
    public int getLayoutId() {
        // The binder looks up its views in this layout, so the layout must contain all eight bound
        // ids or binding fails.
        return R.layout.act_card_management;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initPresenter() {
        // The back action finishes the activity through the app-wide AppManager rather than
        // calling finish directly.
        mTitleBar.setLeftLayoutClickListener(v -> AppManager.getAppManager().finishActivity());
        // Every switch gets the same handler, which tells the switches apart by view id. A switch
        // not registered here never reports its changes to the presenter.
        setOnCheckedChangedListener(mSbStepCount);
        setOnCheckedChangedListener(mSbHeartRate);
        setOnCheckedChangedListener(mSbBodyWeight);
        setOnCheckedChangedListener(mSbBloodLipids);
        setOnCheckedChangedListener(mSbSleep);
        setOnCheckedChangedListener(mSbBloodPressure);
        setOnCheckedChangedListener(mSbBloodSugar);
        // setVM is called before getSelectCard, so the presenter already holds this view when the
        // selection is requested.
        mPresenter.setVM(this);
        mPresenter.getSelectCard();
    }

    @Override
    public void showMsg(String str) {
        // Presenter messages appear only as a short toast. showLoading, stopLoading and
        // showErrorTip below do nothing.
        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {

    }
    @Override
    public void getFaildMsg(String msg) {
        // Failures from the presenter appear as the same short toast as any other message.
        showMsg(msg);
    }

    @Override
    public void showCardInfo(List<CardManagementVO> cardManagementVOList) {
        // The set is only added to here and is not cleared first, so entries from earlier calls
        // remain. An empty list leaves both the switches and the set unchanged.
        for (CardManagementVO cardManagementVO : cardManagementVOList) {
            if (cardManagementVO.isSelect()) {
                mSelectCardTypeSet.add(cardManagementVO.getHealthCardType());
            }
            // Each card type maps to exactly one switch. For example, a BLOOD_SUGAR entry with
            // isSelect true adds BLOOD_SUGAR to the set and checks mSbBloodSugar. The same entry
            // with isSelect false unchecks mSbBloodSugar and adds nothing.
            switch (cardManagementVO.getHealthCardType()) {
                case SPORT:
                    mSbStepCount.setChecked(cardManagementVO.isSelect());
                    break;
                case HEART_RATE:
                    mSbHeartRate.setChecked(cardManagementVO.isSelect());
                    break;
                case BODY_WEIGHT:
                    mSbBodyWeight.setChecked(cardManagementVO.isSelect());
                    break;
                case BLOOD_LIPIDS:
                    mSbBloodLipids.setChecked(cardManagementVO.isSelect());
                    break;
                case SLEEP:
                    mSbSleep.setChecked(cardManagementVO.isSelect());
                    break;
                case BLOOD_PRESSURE:
                    mSbBloodPressure.setChecked(cardManagementVO.isSelect());
                    break;
                case BLOOD_SUGAR:
                    mSbBloodSugar.setChecked(cardManagementVO.isSelect());
                    break;
                default:
                    // A type outside these seven throws. This ends the loop, so entries after it
                    // in the list are not applied.
                    throw new IllegalArgumentException("不支持类型 type ：" + cardManagementVO.getHealthCardType());
            }
        }
    }

    private void setOnCheckedChangedListener(SwitchButton sb) {
        // Each switch gets its own lambda instance, but every instance runs the full id dispatch
        // below.
        sb.setOnCheckedChangeListener((view, isChecked) -> {
            // The view id selects the card type. Each branch first mirrors the new state in
            // mSelectCardTypeSet, then asks the presenter to save only that type. For example,
            // turning off mSbSleep removes SLEEP from the set and calls saveSelectCard(SLEEP,
            // false).
            switch (view.getId()) {
                case R.id.sb_step_count:
                    if (isChecked) {
                        mSelectCardTypeSet.add(HealthCardType.SPORT);
                    } else {
                        mSelectCardTypeSet.remove(HealthCardType.SPORT);
                    }
                    mPresenter.saveSelectCard(HealthCardType.SPORT, isChecked);
                    break;
                case R.id.sb_heart_rate:
                    if (isChecked) {
                        mSelectCardTypeSet.add(HealthCardType.HEART_RATE);
                    } else {
                        mSelectCardTypeSet.remove(HealthCardType.HEART_RATE);
                    }
                    mPresenter.saveSelectCard(HealthCardType.HEART_RATE, isChecked);
                    break;
                case R.id.sb_body_weight:
                    if (isChecked) {
                        mSelectCardTypeSet.add(HealthCardType.BODY_WEIGHT);
                    } else {
                        mSelectCardTypeSet.remove(HealthCardType.BODY_WEIGHT);
                    }
                    mPresenter.saveSelectCard(HealthCardType.BODY_WEIGHT, isChecked);
                    break;
                case R.id.sb_blood_lipids:
                    if (isChecked) {
                        mSelectCardTypeSet.add(HealthCardType.BLOOD_LIPIDS);
                    } else {
                        mSelectCardTypeSet.remove(HealthCardType.BLOOD_LIPIDS);
                    }
                    mPresenter.saveSelectCard(HealthCardType.BLOOD_LIPIDS, isChecked);
                    break;
                case R.id.sb_sleep:
                    if (isChecked) {
                        mSelectCardTypeSet.add(HealthCardType.SLEEP);
                    } else {
                        mSelectCardTypeSet.remove(HealthCardType.SLEEP);
                    }
                    mPresenter.saveSelectCard(HealthCardType.SLEEP, isChecked);
                    break;
                case R.id.sb_blood_pressure:
                    if (isChecked) {
                        mSelectCardTypeSet.add(HealthCardType.BLOOD_PRESSURE);
                    } else {
                        mSelectCardTypeSet.remove(HealthCardType.BLOOD_PRESSURE);
                    }
                    mPresenter.saveSelectCard(HealthCardType.BLOOD_PRESSURE, isChecked);
                    break;
                case R.id.sb_blood_sugar:
                    if (isChecked) {
                        mSelectCardTypeSet.add(HealthCardType.BLOOD_SUGAR);
                    } else {
                        mSelectCardTypeSet.remove(HealthCardType.BLOOD_SUGAR);
                    }
                    mPresenter.saveSelectCard(HealthCardType.BLOOD_SUGAR, isChecked);
                    break;
                default:
                    // Only the seven ids above are handled, so this branch is reached only if a
                    // switch with some other id is given this listener.
                    throw new IllegalArgumentException("Does not illegal id : " + view.getId());
            }

            // Runs after every handled toggle. The caller therefore sees RESULT_OK once any card
            // has been switched, even if it was switched back to its first state.
            setResult(Activity.RESULT_OK);
        });
    }
}
