/*
 * Binds one TotalFeeItem through UniversalTopAreaAdapter and watches the UniversalMainPayIntent
 * values it publishes to a PublishSubject. The TestObserver subscribes before binding because a
 * PublishSubject does not replay earlier values, and binding alone can already publish.
 */
package com.kf.universal.pay.onecar.view;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.kf.universal.pay.biz.model.UniversalViewModel;
import com.kf.universal.pay.onecar.manager.impl.UniversalMainPayIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class UniversalTopAreaAdapterTest {

    /**
     * Creates and binds a single holder at position 0 outside any RecyclerView. The subject is set
     * first so values emitted during onBindViewHolder reach it.
     */
    private UniversalTopAreaAdapter.TopAreaViewHolder bind(UniversalViewModel.TotalFeeItem item, PublishSubject<UniversalMainPayIntent> subject) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        UniversalTopAreaAdapter adapter = new UniversalTopAreaAdapter(context, Collections.singletonList(item));
        adapter.setPublishSubject(subject);
        UniversalTopAreaAdapter.TopAreaViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    /**
     * Each item built here is selectable and has deduction id d1; only the channel, the selection
     * state and the url vary between tests.
     */
    private static UniversalViewModel.TotalFeeItem item(int channel, int selectStatus, String url) {
        UniversalViewModel.TotalFeeItem item = new UniversalViewModel.TotalFeeItem();
        item.deductionChannel = channel;
        item.deductionId = "d1";
        item.isSelectable = true;
        item.selectStatus = selectStatus;
        item.url = url;
        return item;
    }

    @Test
    public void preselectedTimesCardSendsItsIdAndClickDeselects() {
        PublishSubject<UniversalMainPayIntent> subject = PublishSubject.create();
        TestObserver<UniversalMainPayIntent> observer = subject.test();
        UniversalTopAreaAdapter.TopAreaViewHolder holder = bind(item(119, 1, null), subject);
        // Binding an item with channel 119 and selectStatus 1 is expected to publish its id d1 at
        // once, before any click.
        observer.assertValues(new UniversalMainPayIntent.TimesCardID("d1"));

        holder.getTopAreaView().performClick();
        // One click on the selected row is expected to add two intents in this order: the id
        // cleared to an empty string, then CheckBoxClick for channel 119 with false.
        observer.assertValues(new UniversalMainPayIntent.TimesCardID("d1"),
                new UniversalMainPayIntent.TimesCardID(""),
                new UniversalMainPayIntent.CheckBoxClick(119, false));
    }

    @Test
    public void rowWithUrlSendsDeductionUrlWithFlags() {
        PublishSubject<UniversalMainPayIntent> subject = PublishSubject.create();
        TestObserver<UniversalMainPayIntent> observer = subject.test();
        UniversalTopAreaAdapter.TopAreaViewHolder holder = bind(item(177, 0, "https://pay/x?a=1"), subject);
        // An item with selectStatus 0 publishes nothing on bind.
        observer.assertNoValues();

        holder.getTopAreaView().performClick();
        // The click publishes the url with use_reward=1 and use_save_card=1 joined to the existing
        // query by &, and valueCount shows nothing else is published.
        observer.assertValues(new UniversalMainPayIntent.DeductionClick("https://pay/x?a=1&use_reward=1&use_save_card=1"));
        assertEquals(1, observer.valueCount());
    }
}
