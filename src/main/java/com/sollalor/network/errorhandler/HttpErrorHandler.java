/*
 * Maps any upstream error to an error Observable carrying ExceptionHandle's converted exception,
 * so subscribers receive that instead.
 */
package com.sollalor.network.errorhandler;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class HttpErrorHandler<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        return Observable.error(ExceptionHandle.handleException(throwable));
    }

}
