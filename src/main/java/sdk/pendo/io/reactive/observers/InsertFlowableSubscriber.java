/*
 * Wraps caller-supplied lambdas as an RxJava FlowableSubscriber that catches and logs any
 * Exception a callback throws, so a failing callback never propagates back into the stream. The
 * static create overloads reject null arguments and assemble instances through the nested Builder,
 * whose build method is the only caller of the private constructor. The four callback fields are
 * set once at construction and only read afterwards. onSubscribe decides demand, onNext and
 * onComplete forward to their callbacks, and onError sends most throwables to an exception report
 * before handing them to the error callback.
 */
package sdk.pendo.io.reactive.observers;

import androidx.annotation.NonNull;

import io.reactivex.FlowableSubscriber;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.security.cert.CertPathValidatorException;
import java.util.NoSuchElementException;

import org.reactivestreams.Subscription;

import sdk.pendo.io.logging.InsertLogger;
import sdk.pendo.io.utilities.AnalyticsUtils;

public final class InsertFlowableSubscriber<T> implements FlowableSubscriber<T> {
    /**
     * Unlike the other callbacks, onNext calls this without a null check; the create overloads
     * always set it, and if it were null, the resulting NullPointerException would be raised
     * inside onNext's try block and logged like any other callback failure.
     */
    private Consumer<? super T> mOnNext;
    private Consumer<Throwable> mOnError;
    private Action mOnComplete;
    private Consumer<? super Subscription> mOnSubscribe;

    private InsertFlowableSubscriber(Consumer<? super T> onNext,
                            Consumer<Throwable> onError,
                            Action onComplete,
                            Consumer<? super Subscription> onSubscribe) {
        this.mOnNext = onNext;
        this.mOnError = onError;
        this.mOnComplete = onComplete;
        this.mOnSubscribe = onSubscribe;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // A subscriber built without an onSubscribe consumer requests all items here. Otherwise
        // items are demanded only if the onSubscribe consumer calls request on the subscription.
        if (this.mOnSubscribe == null) {
            subscription.request(Long.MAX_VALUE);
        }
        if (this.mOnSubscribe != null) {
            try {
                // A thrown exception is logged and swallowed here, so if the consumer fails before
                // calling request, no items are ever demanded.
                this.mOnSubscribe.accept(subscription);
            } catch (Exception onNextException) {
                InsertLogger.e(onNextException, onNextException.getMessage());
            }
        }
    }

    @Override
    public void onComplete() {
        if (this.mOnComplete != null) {
            try {
                this.mOnComplete.run();
            } catch (Exception onNextException) {
                InsertLogger.e(onNextException, onNextException.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The report is sent before the error callback runs and whether or not one was supplied.
        // For example, an IllegalStateException is reported, while a NoSuchElementException skips
        // the report and goes only to the callback.
        if(shouldReportException(throwable)){
            AnalyticsUtils.sendExceptionReport(throwable);
        }

        if (this.mOnError != null) {
            try {
                this.mOnError.accept(throwable);
            } catch (Exception onNextException) {
                InsertLogger.e(onNextException, onNextException.getMessage());
            }
        }
    }

    private boolean shouldReportException(Throwable throwable) {
        // Exceptions of these types are not sent as exception reports.
        return !(throwable instanceof NoSuchElementException) && !(throwable instanceof CertPathValidatorException);
    }

    @Override
    public void onNext(T t) {
        try {
            // Each item is guarded on its own, so an exception for one item is logged and later
            // items still arrive; such failures are never routed to onError.
            this.mOnNext.accept(t);
        } catch (Exception onNextException) {
            InsertLogger.e(onNextException, onNextException.getMessage());
        }
    }

    @NonNull
    public static <T> InsertFlowableSubscriber<T> create(@NonNull Consumer<T> onNext) {
        if (onNext == null) {
            throw new IllegalArgumentException("onNext can not be null");
        }

        // Only onNext is set, so onError only reports eligible throwables, completion is ignored
        // and, with no onSubscribe consumer, all items are requested.
        return new InsertFlowableSubscriber.Builder<T>().setOnNext(onNext).build();
    }

    @NonNull
    public static <T> InsertFlowableSubscriber<T> create(@NonNull Consumer<T> onNext,
                                                @NonNull Consumer<Throwable> onError) {
        if (onNext == null) {
            throw new IllegalArgumentException("onNext can not be null");
        }

        if (onError == null) {
            throw new IllegalArgumentException("onError can not be null");
        }

        return new InsertFlowableSubscriber.Builder<T>().setOnNext(onNext).setOnError(onError).build();
    }

    @NonNull
    public static <T> InsertFlowableSubscriber<T> create(@NonNull Consumer<T> onNext,
                                                @NonNull Consumer<Throwable> onError,
                                                @NonNull Action onComplete) {
        if (onNext == null) {
            throw new IllegalArgumentException("onNext can not be null");
        }

        if (onError == null) {
            throw new IllegalArgumentException("onError can not be null");
        }

        if (onComplete == null) {
            throw new IllegalArgumentException("onComplete can not be null");
        }

        return new InsertFlowableSubscriber.Builder<T>().setOnNext(onNext).setOnError(onError)
                .setOnComplete(onComplete).build();
    }
    /**
     * This is the only overload that sets onSubscribe, so the supplied consumer takes over demand
     * and must call request on the subscription for any items to flow.
     */
    @NonNull
    public static <T> InsertFlowableSubscriber<T> create(@NonNull Consumer<T> onNext,
                                                @NonNull Consumer<Throwable> onError,
                                                @NonNull Action onComplete,
                                                @NonNull Consumer<Subscription> onSubscribe) {
        if (onNext == null) {
            throw new IllegalArgumentException("onNext can not be null");
        }

        if (onError == null) {
            throw new IllegalArgumentException("onError can not be null");
        }

        if (onComplete == null) {
            throw new IllegalArgumentException("onComplete can not be null");
        }

        if (onSubscribe == null) {
            throw new IllegalArgumentException("onSubscribe can not be null");
        }

        return new InsertFlowableSubscriber.Builder<T>().setOnNext(onNext).setOnError(onError)
                .setOnComplete(onComplete).setOnSubscribe(onSubscribe).build();
    }

    /**
     * The setters and build are package-private, so code outside this package obtains instances
     * only through create. A field left unset stays null, and the subscriber then skips that
     * callback, except for onNext.
     */
    public static final class Builder<T> {
        private Consumer<Throwable> mOnError = null;
        private Action mOnComplete = null;
        private Consumer<? super T> mOnNext = null;
        private Consumer<? super Subscription> mOnSubscribe;

        Builder<T> setOnNext(Consumer<? super T> onNext) {
            this.mOnNext = onNext;
            return this;
        }

        /**
         * The parameter is Consumer<Subscription>, which the field's wildcard type Consumer<?
         * super Subscription> accepts unchanged.
         */
        Builder<T> setOnSubscribe(Consumer<Subscription> onSubscribe) {
            this.mOnSubscribe = onSubscribe;
            return this;
        }

        Builder<T> setOnError(Consumer<Throwable> onError) {
            this.mOnError = onError;
            return this;
        }

        Builder<T> setOnComplete(Action onComplete) {
            this.mOnComplete = onComplete;
            return this;
        }

        /**
         * Each call creates a new subscriber holding the current callback references, so one
         * builder can produce several subscribers that share the same lambdas.
         */
        InsertFlowableSubscriber<T> build() {
            return new InsertFlowableSubscriber<>(mOnNext, mOnError, mOnComplete, mOnSubscribe);
        }
    }
}
