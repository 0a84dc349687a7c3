package reactive;

import io.reactivex.annotations.BackpressureKind;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableAutoConnect;
import io.reactivex.internal.operators.flowable.FlowableRefCount;
import io.reactivex.internal.util.ConnectConsumer;

import java.util.concurrent.TimeUnit;

import rxannotations.BackpressureSupport;
import rxannotations.CheckReturnValue;
import rxannotations.NonNull;
import rxannotations.SchedulerSupport;
import rxbase.Flowable;
import rxbase.Scheduler;
import rxfunctions.Consumer;
import rxplugins.AssemblyHooks;
import rxschedulers.SchedulerFactory;

/**
 * A flowable that only connects to its upstream when asked to, either directly
 * or through the auto-connect and ref-count operators.
 */
public abstract class BaseFlowable<T> extends Flowable<T> {
    /**
     * Connects to the upstream and hands the connection's {@link Disposable} to the given consumer.
     */
    public abstract void connectTo(@NonNull Consumer<? super Disposable> connection);

    /**
     * Connects once the first subscriber arrives.
     */
    @NonNull
    public Flowable<T> autoConnect() {
        return autoConnect(1);
    }

    /**
     * Connects once the given number of subscribers arrived.
     */
    @NonNull
    public Flowable<T> autoConnect(int numberOfSubscribers) {
        return autoConnect(numberOfSubscribers, Functions.emptyConsumer());
    }

    /**
     * Connects once the given number of subscribers arrived and passes the connection to the consumer.
     * A non-positive count connects right away and returns this flowable.
     */
    @NonNull
    public Flowable<T> autoConnect(int numberOfSubscribers,
                                   @NonNull Consumer<? super Disposable> connection) {
        // Zero or negative counts connect at once. connectTo runs before the assembly hook, so the
        // connection is live whatever the hook returns.
        if (numberOfSubscribers <= 0) {
            connectTo(connection);
            return AssemblyHooks.onConnectableAssembly(this);
        }
        return AssemblyHooks.onAssembly(new FlowableAutoConnect<>(this, numberOfSubscribers, connection));
    }

    /**
     * Connects to the upstream and returns the {@link Disposable} of that connection.
     */
    public final Disposable connect() {
        // The disposable is read right after connectTo returns. It is only set if connectTo passes
        // it to the consumer before returning.
        ConnectConsumer consumer = new ConnectConsumer();
        connectTo(consumer);
        return consumer.disposable;
    }

    /**
     * Returns a flowable that stays connected as long as there is at least one subscriber.
     */
    @CheckReturnValue
    @SchedulerSupport("none")
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    @NonNull
    public Flowable<T> refCount() {
        // Connects on the first subscriber and disconnects as soon as the last one leaves.
        return AssemblyHooks.onAssembly(new FlowableRefCount<>(this));
    }

    /**
     * Returns a flowable that connects once the given number of subscribers arrived.
     */
    @CheckReturnValue
    @SchedulerSupport("none")
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    public final Flowable<T> refCountSubscribers(int subscriberCount) {
        // A zero timeout on the immediate scheduler means no delay before disconnecting once
        // subscribers drop below the count.
        return refCountSubscribersTimeoutOn(subscriberCount, 0L, TimeUnit.NANOSECONDS, SchedulerFactory.immediate());
    }

    /**
     * Like {@link #refCount()}, but disconnects only after the timeout has elapsed since the last subscriber left.
     */
    @CheckReturnValue
    @SchedulerSupport("io.reactivex:computation")
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    public final Flowable<T> refCountTimeout(long timeout, TimeUnit unit) {
        // A count of one makes this refCount with a delayed disconnect, timed on the computation
        // scheduler.
        return refCountSubscribersTimeoutOn(1, timeout, unit, SchedulerFactory.computation());
    }

    /**
     * Like {@link #refCountSubscribers(int)}, but disconnects only after the timeout has elapsed
     * since the last subscriber left.
     */
    @CheckReturnValue
    @SchedulerSupport("io.reactivex:computation")
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    public final Flowable<T> refCountSubscribersTimeout(int subscriberCount, long timeout, TimeUnit unit) {
        return refCountSubscribersTimeoutOn(subscriberCount, timeout, unit, SchedulerFactory.computation());
    }

    /**
     * Like {@link #refCountTimeout(long, TimeUnit)}, waiting on the given scheduler.
     */
    @CheckReturnValue
    @SchedulerSupport("custom")
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    public final Flowable<T> refCountTimeoutOn(long timeout, TimeUnit unit, Scheduler scheduler) {
        return refCountSubscribersTimeoutOn(1, timeout, unit, scheduler);
    }

    /**
     * Returns a flowable that connects once the given number of subscribers arrived and disconnects
     * after the timeout has elapsed since the last subscriber left, waiting on the given scheduler.
     */
    @CheckReturnValue
    @SchedulerSupport("custom")
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    public final Flowable<T> refCountSubscribersTimeoutOn(int subscriberCount, long timeout, TimeUnit unit, Scheduler scheduler) {
        // The count must be at least 1, otherwise IllegalArgumentException, unlike autoConnect,
        // which connects at once for non-positive counts. The timeout is passed on without a
        // check.
        ObjectHelper.verifyPositive(subscriberCount, "subscriberCount");
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");

        return AssemblyHooks.onAssembly(
                new FlowableRefCount<>(this, subscriberCount, timeout, unit, scheduler));
    }
}
