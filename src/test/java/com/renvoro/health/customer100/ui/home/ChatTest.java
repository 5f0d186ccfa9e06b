/*
 * Tests the message list and the chat with a doctor, including sending the current location as a
 * chat message. An incoming text is delivered to the chat SDK before the main screen opens, so the
 * unread badge, the message list and the conversation all come from the same conversation. The
 * location flow follows the request-for-result path by hand: the chat starts the map screen, the
 * map finishes with a result, and the test passes that result back to the chat. A second test
 * opens the map on a shared point instead of the device's location.
 */
package com.renvoro.health.customer100.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.huanxin.ui.ChatActivity;
import com.renvoro.health.customer100.huanxin.ui.LocationMapActivity;
import com.renvoro.health.customer100.ui.home.activity.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Messages and chat with a doctor, a location in the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTest {

    @Test
    public void messagesThenChatWithTextAndLocation() throws Exception {
        signIn();
        // Fixes the device location that the map screen later reports as the current position.
        SearchTest.locateAt(22.5290, 113.9440);
        EMMessage hello = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        hello.addBody(new EMTextMessageBody("明天上午来复诊"));
        hello.setFrom("doctor103");
        EMClient.getInstance().chatManager().deliverMessage(hello);

        MainActivity main = open(MainActivity.class, null);
        // The one delivered message has not been read yet, so the badge shows 1.
        assertEquals("1", ((TextView) main.findViewById(R.id.unread_msg_number)).getText().toString());
        click(main, R.id.layout_click_my_message);
        MessageActivity messages = next(main, MessageActivity.class);
        // The list must be laid out before view holders can be looked up by position.
        RecyclerView list = SearchTest.laidOut((RecyclerView) messages.findViewById(R.id.message_recyclerView));
        assertEquals("明天上午来复诊", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.message_tv_content)).getText().toString());
        SearchTest.tapRow(list, 0);
        ChatActivity chat = next(messages, ChatActivity.class);

        type(chat, R.id.chat_et_message, "好的，谢谢");
        click(chat, R.id.chat_btn_send);
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("doctor103");
        // The incoming text plus the reply make 2 messages.
        assertEquals(2, conversation.getAllMsgCount());
        assertEquals("好的，谢谢", ((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage());
        // Opening the chat has marked the incoming message read.
        assertEquals(0, conversation.getUnreadMsgCount());

        click(chat, R.id.chat_btn_location);
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        LocationMapActivity map = open(LocationMapActivity.class, pick.intent);
        shadowOf(Looper.getMainLooper()).idle();
        click(map, R.id.right_layout);
        assertEquals(true, map.isFinishing());
        // Robolectric does not send the map's result back by itself, so the test hands the chat
        // the result intent the map set.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        // The chat turns that result into a location message carrying the address and the
        // coordinates set earlier.
        EMLocationMessageBody where = (EMLocationMessageBody) conversation.getLastMessage().getBody();
        assertEquals("广东省深圳市南山区粤海街道", where.getAddress());
        assertEquals(22.5290, where.getLatitude(), 1e-9);
        // Two text messages plus the location message make 3 rows.
        assertEquals(3, SearchTest.laidOut((RecyclerView) chat.findViewById(R.id.chat_recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void sharedLocationOpensOnItsPoint() throws Exception {
        SearchTest.locateAt(22.5290, 113.9440);
        // The extras describe a point other than the device location set above.
        Intent shared = new Intent(RuntimeEnvironment.getApplication(), LocationMapActivity.class)
                .putExtra("latitude", 22.5431).putExtra("longitude", 114.0579).putExtra("address", "深圳市福田区");
        LocationMapActivity map = open(LocationMapActivity.class, shared);
        shadowOf(Looper.getMainLooper()).idle();
        // The camera must be centred on the shared point from the extras, not on the device
        // location.
        assertEquals(new LatLng(22.5431, 114.0579), ((MapView) map.findViewById(R.id.map)).getMap().getCameraPosition().target);
    }
}
