/*
 * Checks that NotificationSender posts the notification built by the builder it was given, after a
 * configurer has edited that builder. Posted notifications are read back from Robolectric's shadow
 * NotificationManager by source tag and id: right away for sendSync, and by polling for sendAsync.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NotificationSenderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each builder posts to the orders channel under the tag order with the given id, and the
     * tests use that tag and id to find the posted notification.
     */
    private NotificationHelper.NotificationBuilder builder(int id) {
        return new NotificationHelper.NotificationBuilder(context, "orders")
                .setContentTitle("新订单")
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setSourceTag("order")
                .setNotifyId(id);
    }

    @Test
    public void sendSyncLetsConfigurerEditThenPostsUnderTagAndId() {
        // The configurer gets the builder before posting, so text set here appears in the posted
        // notification.
        NotificationSender.getInstance().setBuilder(builder(7))
                .sendSync((preConfigured, b, extra) -> b.setContentText("去接乘客"));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification("order", 7);
        assertNotNull(posted);
        assertEquals("新订单", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("去接乘客", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void sendAsyncPostsOnWorkerThread() throws Exception {
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        NotificationSender.getInstance().setBuilder(builder(8)).sendAsync((p, b, extra) -> done.countDown());

        assertEquals(true, done.await(5, TimeUnit.SECONDS));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The latch only shows that the configurer ran, not that posting finished, so this polls
        // for up to about 1 s and idles the main looper each round so work queued there runs.
        for (int i = 0; i < 50 && shadowOf(manager).getNotification("order", 8) == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(shadowOf(manager).getNotification("order", 8));
    }
}
