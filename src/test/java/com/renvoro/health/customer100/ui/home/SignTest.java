/*
 * Drives the doctor-signing flow under Robolectric, using the shared helpers of AppTest (signIn,
 * open, click, type, next, waitFor, waitForToast). signScreen reaches the sign form from a
 * doctor's profile. deliverAnswer pushes a doctor's reply into the chat client as a received
 * message. payFromWallet completes a wallet payment through the payment-method popup. The tests
 * send a signing request, then either follow the reply from the message list to the result and
 * payment screens, or open those screens directly with the reply's fields as Intent extras,
 * checking each branch by its texts, toasts and visibility.
 */
package com.renvoro.health.customer100.ui.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cn.alrelio.common.commonutils.ACache;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.huanxin.ui.SignFaileAct;
import com.renvoro.health.customer100.ui.home.activity.DoctorInfoAct;
import com.renvoro.health.customer100.ui.home.activity.MessageActivity;
import com.renvoro.health.customer100.ui.home.activity.PaySuccessAct;
import com.renvoro.health.customer100.ui.home.activity.SignDoctorAct;
import com.renvoro.health.customer100.ui.home.activity.SignDoctorPayAct;
import com.renvoro.health.customer100.ui.home.activity.SignTermsAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import standin.HomeRoutes;
import standin.ShopRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ask to sign a doctor, the doctor's answer as a message, the sign result and paying for it. */
@RunWith(RobolectricTestRunner.class)
public class SignTest extends AppTest {

    static String text(android.app.Activity activity, int id) {
        // Reads a TextView's current text as a String; the cast throws ClassCastException if the
        // id names another kind of view.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The doctor's profile, opened as the home tab's doctor rows open it, then its sign button. */
    static SignDoctorAct signScreen(String doctorId) throws Exception {
        DoctorInfoAct info = open(DoctorInfoAct.class, new Intent().putExtra("doctorId", doctorId));
        // The profile fills in after the activity opens, so the sign button is pressed only once
        // the name field has text, and the sign screen opens for a loaded doctor.
        waitFor(() -> text(info, R.id.doctor_info_tv_name).length() > 0);
        click(info, R.id.layout_click_sign_doctor);
        return next(info, SignDoctorAct.class);
    }

    /** The chat server hands the user the doctor's answer to a signing request. */
    static void deliverAnswer(String from, Map<String, String> answer) {
        // A received TXT message, so the chat client treats it as incoming and counts it as
        // unread.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        // The visible text is built from the doctorName entry; every entry of answer, doctorName
        // included, is also copied onto the message as a string attribute below.
        message.addBody(new EMTextMessageBody(answer.get("doctorName") + "回复了您的签约申请"));
        message.setFrom(from);
        for (Map.Entry<String, String> e : answer.entrySet()) {
            message.setAttribute(e.getKey(), e.getValue());
        }
        // deliverMessage hands the message to the chat manager as if it came from the server;
        // callers idle the main looper afterwards so its listeners run.
        EMClient.getInstance().chatManager().deliverMessage(message);
    }

    /** Picks a period, opens the payment methods and pays from the wallet; returns the methods popup. */
    static View payFromWallet(SignDoctorPayAct pay, int period) {
        ((RadioGroup) pay.findViewById(R.id.sign_doctor_pay_radio_group)).check(period);
        click(pay, R.id.sign_home_dorcor_to_pay);
        // Lets 300 ms of main-looper time pass so the payment-method popup is showing before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View methods = SearchTest.popup(pay);
        // Wallet is selected before the popup's pay button is pressed; the outcome arrives later
        // as a toast that the caller waits for.
        methods.findViewById(R.id.pop_window_sign_doctor_layout_wallet).performClick();
        methods.findViewById(R.id.pop_window_sign_doctor_b_pay).performClick();
        return methods;
    }

    @Test
    public void askToSignADoctor() throws Exception {
        // signIn returns the new account's mobile, which is later compared with the phone shown on
        // the sign form.
        String mobile = signIn();
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.main_tab_mine);
        // The mine tab caches the profile in ACache under UserInfo; waiting for it lets the sign
        // form show the account's phone, which is asserted below.
        waitFor(() -> ACache.get(main).getAsObject("UserInfo") != null);
        SignDoctorAct sign = signScreen("101");
        assertEquals("张明", text(sign, R.id.sign_doctor_name1));
        assertEquals(mobile, text(sign, R.id.sign_doctor_phone));

        // With no description the request is refused on the device, so the toast is there at once
        // without waiting.
        click(sign, R.id.sign_perfer_dorcor);
        assertEquals("描述信息不能为空", ShadowToast.getTextOfLatestToast());
        // The description carries leading and trailing blanks, and the request must still go
        // through.
        type(sign, R.id.et_sign_doctor_desc, "  高血压随访  ");
        click(sign, R.id.sign_perfer_dorcor);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("已经向张明发起签约申请，请耐心等待他的回复把",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        // Closes the confirmation dialog through its left button; the form stays open for the
        // repeated request below.
        ShadowDialog.getLatestDialog().findViewById(R.id.left).performClick();
        // A second request for the same doctor gets a hint popup instead of a new confirmation
        // dialog.
        click(sign, R.id.sign_perfer_dorcor);
        waitFor(() -> SearchTest.popup(sign).findViewById(R.id.tv_hint_content) != null);
        assertEquals("已向该医生发起签约申请，请耐心等待回复",
                ((TextView) SearchTest.popup(sign).findViewById(R.id.tv_hint_content)).getText().toString());

        click(sign, R.id.sign_doctor_sign_act);
        next(sign, SignTermsAct.class);
    }

    @Test
    public void signResultMessageThenPayFromWallet() throws Exception {
        String mobile = signIn();
        SignDoctorAct sign = signScreen("102");
        type(sign, R.id.et_sign_doctor_desc, "家庭医生");
        // This request goes through the other sign button, sign_home_dorcor; the dialog that
        // follows shows it was accepted.
        click(sign, R.id.sign_home_dorcor);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The wallet is credited 600 before paying, and the payment below is expected to succeed
        // with that balance.
        ShopRoutes.credit(mobile, 600);

        MainActivity main = open(MainActivity.class, null);
        // HomeRoutes builds the doctor's accepting reply for this mobile and doctor 102 with an
        // empty reason; it is delivered as coming from doctor102.
        deliverAnswer("doctor102", HomeRoutes.current().answerSign(mobile, "102", true, ""));
        // Idling the main looper runs the message listeners, which set the unread badge to 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(main, R.id.unread_msg_number));
        click(main, R.id.layout_click_my_message);
        MessageActivity messages = next(main, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.message_recyclerView);
        SearchTest.tapRow(list, 0);
        SignFaileAct result = next(messages, SignFaileAct.class);
        assertEquals("李华已同意了您的签约申请", text(result, R.id.signfaile_result));
        // An accepted reply shows the success icon; the rejected case in the next test shows
        // message_iv_faile instead.
        assertTrue(result.findViewById(R.id.message_iv_success).isShown());

        click(result, R.id.sign_result_go_pay);
        SignDoctorPayAct pay = next(result, SignDoctorPayAct.class);
        payFromWallet(pay, 1);
        waitForToast("錢包支付成功");
        PaySuccessAct done = next(pay, PaySuccessAct.class);
        assertEquals("恭喜您已成功签约李华为您的家庭医生，签约时间为三个月", text(done, R.id.pay_success_contract_time));
        // Once the message has been opened from the list, it no longer counts as unread.
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    /** Rejected and free answers offer no payment; the wallet pays only what it holds. */
    @Test
    public void signResultBranchesAndShortWallet() throws Exception {
        String mobile = signIn();
        SignDoctorAct sign = signScreen("104");
        type(sign, R.id.et_sign_doctor_desc, "复诊");
        click(sign, R.id.sign_perfer_dorcor);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The reply map is copied into Intent extras, so the result screen opens directly, with no
        // message list involved.
        Intent answer = new Intent();
        for (Map.Entry<String, String> e : HomeRoutes.current().answerSign(mobile, "104", false, "名额已满").entrySet()) {
            answer.putExtra(e.getKey(), e.getValue());
        }
        SignFaileAct rejected = open(SignFaileAct.class, answer);
        assertEquals("拒绝理由为:名额已满", text(rejected, R.id.signfaile_reason));
        assertTrue(rejected.findViewById(R.id.message_iv_faile).isShown());
        assertTrue(!rejected.findViewById(R.id.sign_result_go_pay).isShown());
        // putExtra changes the same Intent and returns it, so this open and every later one in the
        // test carries status 2, and the payment opens also carry type 3.
        SignFaileAct free = open(SignFaileAct.class, answer.putExtra("status", "2"));
        assertTrue(!free.findViewById(R.id.sign_result_go_pay).isShown());

        // A credit of 200 covers one payment of period 0 but, as the last step shows, not a second
        // one.
        ShopRoutes.credit(mobile, 200);
        SignDoctorPayAct pay = open(SignDoctorPayAct.class, answer.putExtra("type", "3"));
        click(pay, R.id.sign_home_dorcor_to_pay);
        // Pressing pay before any period is chosen is refused on the device with the
        // plz_choice_one toast.
        assertEquals(pay.getString(R.string.plz_choice_one), ShadowToast.getTextOfLatestToast());
        payFromWallet(pay, 0);
        waitForToast("錢包支付成功");
        assertTrue(pay.isFinishing());   // the paid contract is not offered for payment again
        // A fresh payment screen with the same extras; after the first payment the wallet holds
        // too little, so this one is refused.
        payFromWallet(open(SignDoctorPayAct.class, answer), 0);
        waitForToast("余额不足");
    }
}
